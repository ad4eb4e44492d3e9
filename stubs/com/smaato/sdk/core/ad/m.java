// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class m {
    public Response a() { return null; }
    public static class Response {
        public Ids a;
        public Meta b;
    }
    public static class Ids {
        public String c() { return null; }
        public String D() { return null; }
    }
    public static class Meta {
        public String h, i;
        public Deadline expiry;
    }
    public static class Deadline {
        public long timestamp;
    }
}
