// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model.a;
public class a_2 {
    public String b;
    public Integer e;
    public Boolean f;
}
