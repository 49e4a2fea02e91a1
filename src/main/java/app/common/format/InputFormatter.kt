package app.common.format

/**
 * Formats an amount field as the user types: [newCharacter] is added to [text]; null when the
 * result would be rejected (not a number, or above [maxAmount]).
 */
interface InputFormatter {
    fun format(text: String, newCharacter: String, maxAmount: Int): String?
}
