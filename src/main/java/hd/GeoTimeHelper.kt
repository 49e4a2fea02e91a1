package hd

/**
 * Helper for screen-reader text.
 */
object GeoTimeHelper {
    /**
     * Spaces the characters apart so a screen reader reads digits one by one, e.g. "4242" gives
     * "4 2 4 2".
     */
    fun toAccessibilityText(text: String): String = text.toList().joinToString(" ")
}
