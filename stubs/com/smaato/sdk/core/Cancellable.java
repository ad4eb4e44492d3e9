// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core;

public interface Cancellable extends Task {
    void cancel();
    void start();
    abstract class Factory implements Task.Listener {}
}
