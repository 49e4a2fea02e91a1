package masks

/**
 * A whole percentage: digits only, no leading zeros, at most three digits.
 */
class PercentageMask : InputMask {

    override fun apply(input: String): String {
        val digits = input.filter(Char::isDigit).trimStart('0').take(MAX_DIGITS)
        return if (digits.isEmpty() && input.any { it == '0' }) "0" else digits
    }

    private companion object {
        const val MAX_DIGITS = 3
    }
}
