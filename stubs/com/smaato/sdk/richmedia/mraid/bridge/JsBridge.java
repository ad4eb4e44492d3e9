// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.bridge;
public class JsBridge {
    public void registerCommandHandler(String command, CommandHandler handler) {}
}
