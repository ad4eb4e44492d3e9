// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.framework;
public class BannerModuleFactories {
    public BannerModuleFactories(int k) {}
}
