package checks

import validation.StringChecker

/** Passes any string that is not null, the empty string included. */
class PlainStringChecker : StringChecker {

    override fun isValid(value: String?): Boolean = value != null
}
