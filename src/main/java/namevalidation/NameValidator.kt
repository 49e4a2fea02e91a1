/*
 * Contract for deciding whether a given name and family name pair is valid.
 */
package namevalidation

interface NameValidator {
    fun isValidName(
        givenName: String,
        familyName: String,
    ): Boolean
}
