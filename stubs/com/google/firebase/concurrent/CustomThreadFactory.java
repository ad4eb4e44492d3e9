// Stand-in for Firebase (not served by any registry here): called members only.
package com.google.firebase.concurrent;
import android.os.StrictMode;
public class CustomThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
