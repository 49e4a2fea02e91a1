package validation

import payment.CancellationReasonDto
import form.ValidationFormState as ValidationOptions

/**
 * Interface for entity specific validation (to be implemented by classes)
 */
interface Validator {
    fun validatePickupAddress(input: CancellationReasonDto): ValidationResult

    fun validateDropoffAddress(input: CancellationReasonDto): ValidationResult

    /**
     * Check that the stop address is valid
     */
    fun validateStopAddress(input: CancellationReasonDto): ValidationResult

    /**
     * The only suspending check, and the only one that receives options.
     */
    suspend fun validateAsync(input: CancellationReasonDto, options: ValidationOptions): ValidationResult

    fun validateNotes(input: CancellationReasonDto): ValidationResult
}
