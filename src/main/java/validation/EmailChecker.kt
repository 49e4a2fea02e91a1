package validation

import app.validation.EmailValidatorImpl

/**
 * [StringChecker] for e-mail addresses: null is invalid, anything else is checked with
 * [EmailValidatorImpl]'s rule (one "@", a domain with a dot, no spaces).
 */
class EmailChecker(
    private val emailValidator: EmailValidatorImpl = EmailValidatorImpl(),
) : StringChecker {

    override fun isValid(value: String?): Boolean =
        value != null && emailValidator.validate(value) is ValidationResult.Valid
}
