/*
 * Reacts to state changes of an interactor through the AdInteractor$a table: the y of ordinal 1
 * passes an e for the interactor to w.f, and ordinals 3, 5 and 6 pass an f for its timer; other
 * states do nothing.
 */
package com.smaato.sdk.core.ad;

import java.util.Objects;

public final class d implements com.smaato.sdk.core.util.s.b {
    public final AdInteractor interactor;

    public d(AdInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void a(Enum previousState, Enum newState, com.smaato.sdk.core.util.j transitionInfo) {
        y state = (y) newState;
        Objects.requireNonNull(interactor);
        // Unmapped ordinals read 0 from the table and fall through to default.
        switch (AdInteractor$a.$SwitchMap$com$smaato$sdk$core$ad$y[state.ordinal()]) {
            case 1:
                com.smaato.sdk.core.util.w.f(new e(0, interactor));
                break;
            case 2:
            case 3:
            case 4: {
                com.smaato.sdk.core.util.k timer = interactor.timer;
                Objects.requireNonNull(timer);
                com.smaato.sdk.core.util.w.f(new f(0, timer));
                break;
            }
            default:
                break;
        }
    }
}
