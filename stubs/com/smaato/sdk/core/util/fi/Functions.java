// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util.fi;

public enum Functions implements Runnable, Consumer {
    EMPTY_ACTION, EMPTY_CONSUMER;
    public void run() {}
    public void accept(Object o) {}
}
