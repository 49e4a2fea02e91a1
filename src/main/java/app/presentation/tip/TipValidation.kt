package app.presentation.tip

/**
 * Checks a tip the user entered before it is saved or added to a booking.
 */
interface TipValidation {
    fun isValid(value: Double?): Boolean
}
