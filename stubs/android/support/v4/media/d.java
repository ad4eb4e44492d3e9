// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package android.support.v4.media;
public class d {
}
