package validation

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R

/**
 * Check that the "amount" value is valid i.e. not negative and not more than a defined maximum
 *
 */
class AmountValidator(context: Context) {
    /**
     * Both limits are read once, when the validator is built, from integer resources.
     */
    private val percentageMax = context.resources.getInteger(R.integer.percentage_max_amount)
    private val currencyMax = context.resources.getInteger(R.integer.currency_max_amount)

    /**
     * Check that the "amount" value is valid i.e. not negative and not more than a defined maximum
     * @param amount The value to validate as an acceptable "amount"
     * @return [Boolean] telling whether the amount is as "valid amount"
     */
    internal fun isValidAmount(amount: Double?): Boolean = amount?.let {
            // Inclusive range: 0.0 and the currency maximum both pass. Null, negatives and NaN
            // fail.
            it in 0.0..currencyMax.toDouble() } ?: false

    /**
     * Check that the percentage is valid i.e. not negative and not more than a defined maximum
     * @param percentage The value to validate as an acceptable "percentage"
     * @return [Boolean] telling whether the percentage is as "valid amount"
     */
     fun isValidPercentage(percentage: Int?): Boolean =
            percentage?.let { it in 0..percentageMax } ?: false

}
