// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model.z;
public class a {
    public Integer h, i;
    public Float e;
    public Boolean j;
    public String a;
}
