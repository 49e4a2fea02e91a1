package util

import java.util.Locale

/**
 * Helpers for the communication language screen.
 */
object GeoTimeHelper {
    /** The language's name in that language, capitalised, for example "Deutsch" or "Français". */
    fun displayName(locale: Locale): String =
        locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }

    /**
     * Runs [block] with the original and the selected language only when both are known; otherwise
     * does nothing and returns null.
     */
    inline fun <R> onLanguageChanged(original: String?, selected: String?, block: (String, String) -> R): R? =
        if (original != null && selected != null) block(original, selected) else null
}
