// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.browser;
public class a {
    public static String b(String separator, Iterable<?> items) { return null; }
}
