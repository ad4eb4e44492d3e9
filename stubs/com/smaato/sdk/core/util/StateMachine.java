// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class StateMachine<E, S> {
    public static class Builder<E, S> {
        public void setInitialState(S state) {}
        public void addTransition(Object event, Object states) {}
        public StateMachine<E, S> build() { return null; }
    }
    public interface Listener {
        void onStateChanged(Enum from, Enum to, Payload payload);
    }
}
