// Stand-in for Google UMP (not served by any registry here): called members only; no consent is needed.
package com.google.android.ump;
public class FormError {
    public int errorCode;
    public String message;
    public String getMessage() { return message; }
}
