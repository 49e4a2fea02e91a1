/*
 * Accepts only non-empty language tags that match a locale the runtime lists as available.
 */
package validation

import java.util.Locale

class LocaleValidator : StringChecker {

    override fun isValid(value: String?): Boolean {
        return value?.let {
            it.isNotEmpty() && Locale.getAvailableLocales().contains(Locale.forLanguageTag(it))
        } ?: false
    }

}
