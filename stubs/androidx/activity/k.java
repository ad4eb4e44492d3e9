// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.activity;
public class k implements Runnable {
    public k(int kind, Object target) {}
    @Override public void run() {}
}
