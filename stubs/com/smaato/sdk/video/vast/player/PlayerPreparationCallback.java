// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player;
public class PlayerPreparationCallback {
    public Log logger;
    public Object dataSource;
    public com.smaato.sdk.video.fi.Consumer resultConsumer;
    public interface Log { void debug(Object category, String message, Object... args); void error(Object category, String message, Object... args); }
}
