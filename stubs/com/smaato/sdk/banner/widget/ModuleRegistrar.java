// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
@SuppressWarnings("rawtypes")
public class ModuleRegistrar implements com.smaato.sdk.core.util.fi.Consumer {
    public ModuleRegistrar(int k) {}
    public void accept(Object o) {}
}
