// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core;

public class Config {
    public static Builder builder() { return new Builder(); }
    public static class Builder {
        public Builder enableLogging(boolean enabled) { return this; }
        public Builder setLogLevel(com.smaato.sdk.core.log.LogLevel level) { return this; }
        public Builder setHttpsOnly(boolean httpsOnly) { return this; }
        public Config build() { return new Config(); }
    }
}
