/*
 * Accepts VastError values and drops them, for callers that need a Consumer<VastError> but no
 * error handling.
 */
package com.smaato.sdk.openmeasurement;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.VastError;

public final class IgnoringVastConsumer implements Consumer<VastError> {

    @Override
    public final void accept(VastError vastError) {
        // The error is ignored
    }
}
