/*
 * Answers InputValidationUseCase with StringValidator's rule unchanged, so null input is invalid.
 */
package validationusecases

import validation.StringValidator

class InputValidationUseCaseImpl(private val validator: StringValidator) : InputValidationUseCase {

    override fun isValid(input: String?): Boolean = validator.isValid(input)
}
