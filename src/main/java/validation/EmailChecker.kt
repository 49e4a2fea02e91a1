package validation

import app.validation.EmailValidator
import app.validation.EmailValidatorImpl

/**
 * The app's e-mail check in both shapes its callers take: as a [StringChecker] (null is invalid)
 * and as an [EmailValidator]; the rule is [EmailValidatorImpl]'s (one "@", a domain with a dot, no
 * spaces).
 */
class EmailChecker(
    private val emailValidator: EmailValidatorImpl = EmailValidatorImpl(),
) : StringChecker, EmailValidator {

    override fun isValid(value: String?): Boolean =
        value != null && validate(value) is ValidationResult.Valid

    override fun validate(email: String): ValidationResult = emailValidator.validate(email)
}
