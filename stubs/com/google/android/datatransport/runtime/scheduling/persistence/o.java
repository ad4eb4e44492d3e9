// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.android.datatransport.runtime.scheduling.persistence;
public class o {
    public o(int kind) {}
}
