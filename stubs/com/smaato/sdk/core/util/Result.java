// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class Result {
    public static Result success(Object value) { return null; }
    public static Result failure(Exception error) { return null; }
}
