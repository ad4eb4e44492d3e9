// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.firebase.sessions;
import java.util.List;
public class q {
    public static void a(Exception e, List<?> errors) {}
}
