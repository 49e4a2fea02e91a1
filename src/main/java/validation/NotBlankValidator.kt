/*
 * Rejects null, and strings that are empty or only whitespace.
 */
package validation

class NotBlankValidator : StringChecker {

    override fun isValid(value: String?): Boolean {
        return value?.trim()?.isNotBlank() ?: false
    }

}
