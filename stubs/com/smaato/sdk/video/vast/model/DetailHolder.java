// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class DetailHolder {
    public static class Builder {
        public Detail detail;
        public List entries;
    }
}
