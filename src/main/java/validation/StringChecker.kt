/*
 * Contract for checks that return whether a nullable string is acceptable.
 */
package validation

interface StringChecker {
    fun isValid(value: String?): Boolean
}
