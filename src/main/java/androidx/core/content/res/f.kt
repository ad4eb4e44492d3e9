package androidx.core.content.res

object f {
    /** Duration text of a media item: 125 gives "2:05", 3725 gives "1:02:05". */
    @JvmStatic
    fun c(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds / 60 % 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s)
    }
}
