/*
 * Pairs a long value with a Clock. A null clock throws NullPointerException, and toString prints
 * only the number.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.util.Clock;

public final class TimedValue {
    public final long value;
    public final Clock source;

    public TimedValue(long value, Clock source) {
        this.value = value;
        if (source == null) {
            throw new NullPointerException(null);
        } else {
            this.source = source;
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
