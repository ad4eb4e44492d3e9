// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.core.app;
public class a implements Runnable {
    public a(int kind, Object target) {}
    @Override public void run() {}
}
