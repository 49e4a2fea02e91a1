package app.validation

import validation.ValidationResult

/**
 * Checks an e-mail address the user types; the onboarding e-mail step enables its button only
 * for a [ValidationResult.Valid] address.
 */
interface EmailValidator {
    fun validate(email: String): ValidationResult
}
