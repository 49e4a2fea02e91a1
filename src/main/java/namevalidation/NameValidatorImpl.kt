/*
 * Accepts a name pair only when the string checker passes both names, and the family name is
 * checked only if the given name passes.
 */
package namevalidation

import validation.StringChecker

class NameValidatorImpl(
    private val validator: StringChecker
) : NameValidator {

    override fun isValidName(
        givenName: String,
        familyName: String,
    ): Boolean {
        return validator.isValid(givenName) && validator.isValid(familyName)
    }
}
