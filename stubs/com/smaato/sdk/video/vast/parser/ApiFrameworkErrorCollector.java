// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.parser;
public class ApiFrameworkErrorCollector {
    public ApiFrameworkErrorCollector(Object... a) {}
}
