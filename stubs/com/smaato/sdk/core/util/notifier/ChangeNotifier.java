// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util.notifier;

public class ChangeNotifier<T> {
    public ChangeNotifier(T value) {}
    public void setValue(T value) {}
}
