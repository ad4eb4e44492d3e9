// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.appcompat;
public class e {
    public static Object a(Class<?> c) { return null; }
    public static void b(Class<?> c, Object o) {}
    public static void j(Object o) {}
    public static void k(Object o, String message) {}
}
