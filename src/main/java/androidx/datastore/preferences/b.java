package androidx.datastore.preferences;

/** File helpers: the cached external-storage root and a file name made from a title. */
public final class b {
    public static String storageRoot;

    public static String c(String title) {
        return title == null ? null : title.replaceAll("[\\\\/:*?\"<>|\\n]", "_").trim();
    }
}
