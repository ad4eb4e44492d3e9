/*
 * One Consumer class whose accept does one of five fixed jobs, picked by index: forward a
 * Throwable to a Subscriber's onError, feed target to a Consumer, or set the id, text or value
 * String on an Identifier, TextElement or ValueElement builder. ConcatArrayFlowable uses index 0
 * to report invalid request amounts.
 */
package com.smaato.sdk.flow;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Identifier;
import com.smaato.sdk.video.vast.model.TextElement;
import com.smaato.sdk.video.vast.model.ValueElement;

public final class SwitchConsumer implements Consumer {

    public final int index;
    public final Object target;

    public SwitchConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Any index other than 0 to 3 falls to the ValueElement branch; the casts throw
        // ClassCastException when target or object does not match the chosen case.
        switch (index) {
            case 0:
                ((Subscriber) target).onError((Throwable) object);
                return;
            case 1:
                ((Consumer) object).accept(target);
                return;
            case 2:
                ((Identifier.Builder) target).id = (String) object;
                return;
            case 3:
                ((TextElement.Builder) target).text = (String) object;
                return;
            default:
                ((ValueElement.Builder) target).value = (String) object;
                return;
        }
    }
}
