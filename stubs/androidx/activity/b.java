// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.activity;
public class b implements Runnable {
    public b(Object target, int kind) {}
    @Override public void run() {}
}
