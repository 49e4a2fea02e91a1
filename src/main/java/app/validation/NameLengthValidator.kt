package app.validation

import validation.StringChecker

internal class NameLengthValidator() : StringChecker {
    companion object {
        private const val MIN_NAME_LENGTH = 1
        private const val MAX_NAME_LENGTH = 50
    }

    /**
     * Null fails, and so does an empty string; only 1 to 50 characters pass.
     */
    override fun isValid(s: String?): Boolean {
        if (s == null) return false
        return s.length in MIN_NAME_LENGTH..MAX_NAME_LENGTH
    }
}
