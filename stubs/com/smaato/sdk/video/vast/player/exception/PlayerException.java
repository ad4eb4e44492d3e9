// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player.exception;
public class PlayerException extends RuntimeException {}
