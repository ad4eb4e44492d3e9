// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model.j;
public class a {
    public Boolean f, e;
    public String i;
}
