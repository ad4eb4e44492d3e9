// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;
public class e implements Runnable {
    public e(Object target, int kind, Object arg) {}
    @Override public void run() {}
}
