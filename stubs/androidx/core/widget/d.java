// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.core.widget;
public class d implements Runnable {
    public d(int kind, Object target) {}
    @Override public void run() {}
}
