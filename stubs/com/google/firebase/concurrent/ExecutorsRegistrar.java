// Stand-in for Firebase (not served by any registry here): called members only.
package com.google.firebase.concurrent;
import com.google.firebase.inject.Provider;
import java.util.concurrent.ScheduledExecutorService;
public class ExecutorsRegistrar {
    public static Provider<ScheduledExecutorService> a;
}
