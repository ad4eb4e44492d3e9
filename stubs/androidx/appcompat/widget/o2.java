// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.appcompat.widget;
public class o2 implements Runnable {
    public o2(int kind, Object target) {}
    @Override public void run() {}
}
