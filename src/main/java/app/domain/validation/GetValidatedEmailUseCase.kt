package app.domain.validation

import app.validation.EmailValidator
import validation.ValidationResult

/** Checks an e-mail address the user typed; surrounding spaces don't count. */
class GetValidatedEmailUseCase(
    private val emailValidator: EmailValidator
) {

    operator fun invoke(email: String): ValidationResult = emailValidator.validate(email.trim())
}
