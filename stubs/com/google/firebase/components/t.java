// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.firebase.components;
public class t {
    public t(Object target, int kind, Object arg) {}
}
