// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;
import java.util.List;
public class i {
    public i(List<?> results, List<?> errors) {}
}
