package app.validation

import validation.ValidationResult

/**
 * Accepts an address with one "@", a non-empty part before it and a domain with a dot after it, and
 * no spaces; surrounding spaces are ignored.
 */
class EmailValidatorImpl : EmailValidator {

    override fun validate(email: String): ValidationResult =
        if (EMAIL_PATTERN.matches(email.trim())) ValidationResult.Valid else ValidationResult.Invalid()

    private companion object {
        val EMAIL_PATTERN = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}
