// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model.o;
public class a {
    public Float b, f;
    public String a;
}
