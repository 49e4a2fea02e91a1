package app.common.format

import java.text.DecimalFormatSymbols

/**
 * Formats an amount field as the user types: [newCharacter] is what the field holds after the edit
 * (without its suffix), [text] what it held before. Answers the number to show, or null when the
 * edit is rejected (not a number, or longer than [maxAmount] allows); the caller then keeps [text].
 * Whether the amount itself is acceptable is the validator's call (validation.AmountValidator).
 */
interface InputFormatter {
    fun format(text: String, newCharacter: String, maxAmount: Int): String?
}

/**
 * A whole percentage: digits only (a stored whole number such as "12.0" is taken as "12"), without
 * leading zeros ("" gives "0"), at most as many digits as [maxAmount].
 */
class PercentageInputFormatter : InputFormatter {
    override fun format(text: String, newCharacter: String, maxAmount: Int): String? {
        val whole = when {
            newCharacter.all { it.isDigit() } -> newCharacter
            else -> newCharacter.toDoubleOrNull()?.takeIf { it >= 0 && it % 1.0 == 0.0 }?.toLong()?.toString() ?: return null
        }
        val digits = whole.trimStart('0').ifEmpty { "0" }
        return digits.takeIf { it.length <= maxAmount.toString().length }
    }
}

/**
 * An amount of money: digits with at most one decimal separator of the device's locale (a '.'
 * typed is taken as it) and two decimals, at most as many whole digits as [maxAmount].
 */
class CurrencyInputFormatter : InputFormatter {
    override fun format(text: String, newCharacter: String, maxAmount: Int): String? {
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        val input = newCharacter.replace('.', separator)
        val parts = input.split(separator)
        if (parts.size > 2 || parts.any { part -> part.any { !it.isDigit() } }) return null
        val whole = parts[0].trimStart('0').ifEmpty { "0" }
        val decimals = parts.getOrNull(1)
        if (whole.length > maxAmount.toString().length || decimals != null && decimals.length > 2) return null
        return if (decimals == null) whole else whole + separator + decimals
    }
}
