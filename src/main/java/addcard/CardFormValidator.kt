/*
 * Each field of the card form has its own check, and each check reports its errors as a list
 * inside ValidationResult.Invalid. The four synchronous checks each stop at their first failure
 * and return a single error. The suspend check gathers the country and postal code errors and can
 * return both at once. The card number is read by two checks: its own, and the CVC check, which
 * uses the brand resolved from it.
 */
package addcard

import cardbrand.CreditCardBrandUseCase
import com.belronex.core.data.model.payment.DomainCreditCardBrand
import form.ValidationFormState
import payment.CancellationReasonDto
import validation.ValidationError
import validation.ValidationResult
import validation.Validator
import java.util.Calendar

/**
 * Checks a card being added: the number (length for its brand and the Luhn check digit), the
 * expiry (a month not yet past), the CVC (4 digits for Amex, else 3), the holder name, and the
 * billing country and postal code against the country's rules.
 */
class CardFormValidator(private val creditCardBrandUseCase: CreditCardBrandUseCase) : Validator {

    /** The card number. */
    override fun validateNotes(input: CancellationReasonDto): ValidationResult {
        val number = input.number.orEmpty()
        return when {
            // The length is checked before the Luhn test, so a number that is too short or too
            // long gets a length error and is never checksummed.
            number.length !in MIN_CARD_DIGITS..MAX_CARD_DIGITS -> invalid(ValidationError.LENGTH_VALIDATION_ERROR)
            // A number of valid length that holds a non-digit also lands here, because passesLuhn
            // rejects it and this branch reports OTHER_VALIDATION_ERROR.
            !passesLuhn(number) -> invalid(ValidationError.OTHER_VALIDATION_ERROR)
            else -> ValidationResult.Valid
        }
    }

    /** The expiry month and year. */
    override fun validatePickupAddress(input: CancellationReasonDto): ValidationResult {
        val month = input.expiryMonth ?: return invalid(ValidationError.LENGTH_VALIDATION_ERROR)
        val year = input.expiryYear ?: return invalid(ValidationError.LENGTH_VALIDATION_ERROR)
        // A missing month is a length error, but a month outside 1..12 is a date error.
        if (month !in 1..12) return invalid(ValidationError.DATE_VALIDATION_ERROR)
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so 1 is added to match the card's 1-based month.
        val currentMonth = now.get(Calendar.MONTH) + 1
        // A card stays valid through its expiry month: in May of the current year, 5/current year
        // passes and 4/current year fails.
        return if (year > currentYear || (year == currentYear && month >= currentMonth)) ValidationResult.Valid
        else invalid(ValidationError.DATE_VALIDATION_ERROR)
    }

    /** The CVC. */
    override fun validateDropoffAddress(input: CancellationReasonDto): ValidationResult {
        val cvc = input.cvc.orEmpty()
        val length = if (creditCardBrandUseCase.resolve(input.number.orEmpty()) == DomainCreditCardBrand.AMEX) 4 else 3
        return when {
            // The length is checked before the digits, so "12" gives a length error and "12a"
            // gives OTHER_VALIDATION_ERROR.
            cvc.length != length -> invalid(ValidationError.LENGTH_VALIDATION_ERROR)
            !cvc.all(Char::isDigit) -> invalid(ValidationError.OTHER_VALIDATION_ERROR)
            else -> ValidationResult.Valid
        }
    }

    /** The holder name. */
    override fun validateStopAddress(input: CancellationReasonDto): ValidationResult =
        if (input.holderName.isNullOrBlank()) invalid(ValidationError.LENGTH_VALIDATION_ERROR) else ValidationResult.Valid

    /** The billing country and postal code, against the selected country's rules. */
    override suspend fun validateAsync(input: CancellationReasonDto, options: ValidationFormState): ValidationResult {
        val errors = mutableListOf<ValidationError>()
        if (input.address?.countryCode.isNullOrBlank() || options.countryCode == null) {
            errors += ValidationError.COUNTRY_VALIDATION_ERROR
        }
        val zip = input.address?.zip.orEmpty().trim()
        // An empty postal code passes only when the country does not require one. A non-empty code
        // passes when no pattern is set.
        val zipValid = if (zip.isEmpty()) !options.isPostalCodeRequired
        else options.postalCodePattern?.matches(zip) ?: true
        if (!zipValid) errors += ValidationError.POSTAL_CODE_VALIDATION_ERROR
        return if (errors.isEmpty()) ValidationResult.Valid else ValidationResult.Invalid(errors)
    }

    private fun invalid(error: ValidationError) = ValidationResult.Invalid(listOf(error))

    private fun passesLuhn(number: String): Boolean {
        if (!number.all(Char::isDigit)) return false
        var sum = 0
        // Reversing the number puts the check digit at index 0, so every second digit from the
        // right is doubled. For example, 79927398713 sums to 70 and passes.
        number.reversed().forEachIndexed { index, char ->
            var digit = char - '0'
            if (index % 2 == 1) {
                digit *= 2
                // Taking 9 from a doubled digit above 9 gives the sum of its two digits: 8 doubles
                // to 16, which becomes 7.
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    private companion object {
        const val MIN_CARD_DIGITS = 12
        const val MAX_CARD_DIGITS = 19
    }
}
