/*
 * Implements a raw ResultConsumer whose fields are cast according to type only when accept runs,
 * so a mismatched type and arguments shows up as a ClassCastException only when a result arrives.
 * WrapperResultConsumer uses type 0 to finish a resolution with the codes gathered along the way.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.VastChildElement;
import com.smaato.sdk.video.vast.model.VastElement;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;
import java.util.Set;

// Shared consumer: type 0 merges collected error codes into a result, any other type fills an element builder.
public final class ProcessingStep implements ResultConsumer {

    public final int type;
    /**
     * For type 0 this is a mutable Set of codes; for any other type it is a VastElement.Builder.
     */
    public final Object accumulator;
    /**
     * For type 0 this is the next ResultConsumer; for any other type it is a List that receives
     * parse errors.
     */
    public final Object upstream;

    public ProcessingStep(Object accumulator, int type, Object upstream) {
        this.type = type;
        this.accumulator = accumulator;
        this.upstream = upstream;
    }

    @Override
    public void accept(Object data) {
        switch (this.type) {
            case 0: {
                Set errors = (Set) this.accumulator;
                ResultConsumer next = (ResultConsumer) this.upstream;
                VastResult result = (VastResult) data;
                // The accumulator set keeps growing, so if one step receives several results, the
                // codes from earlier results carry forward.
                errors.addAll(result.errors);
                next.accept(new VastResult<>(result.value, com.google.firebase.b.d(errors)));
                return;
            }
            default: {
                VastElement.Builder builder = (VastElement.Builder) this.accumulator;
                List errors = (List) this.upstream;
                ParseResult result = (ParseResult) data;
                // The builder's child is overwritten with each result, even when the value is
                // null, and a null error list is skipped.
                builder.child = (VastChildElement) result.value;
                List resultErrors = result.errors;
                if (resultErrors != null) {
                    errors.addAll(resultErrors);
                }
                return;
            }
        }
    }
}
