// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.image.ui;
public class c {
    public void b(boolean b) {}
}
