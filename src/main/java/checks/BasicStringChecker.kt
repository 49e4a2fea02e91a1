package checks

import validation.StringChecker

/** Passes any string with at least one character that is not whitespace; null fails. */
class BasicStringChecker : StringChecker {

    override fun isValid(value: String?): Boolean = !value.isNullOrBlank()
}
