package validation

/**
 * Free text a user typed (a note, a name, a reference): not blank, at most [MAX_LENGTH]
 * characters once trimmed, and without control characters other than line breaks.
 */
class StringValidator : StringChecker {

    override fun isValid(value: String?): Boolean {
        val text = value?.trim() ?: return false
        return text.isNotEmpty() &&
            text.length <= MAX_LENGTH &&
            text.none { Character.isISOControl(it) && it != '\n' && it != '\r' }
    }

    companion object {
        const val MAX_LENGTH = 255
    }
}
