package validationusecases

/**
 * Whether text the user typed into a form field can be sent.
 */
interface InputValidationUseCase {
    fun isValid(input: String?): Boolean
}
