/*
 * Singleton dialog event for an invalid promo code, with a fixed title and message.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object PromoCodeInvalidError : DialogEvent(
    titleRes = R.string.promo_code_invalid_error_title,
    messageRes = R.string.promo_code_invalid_error_description,
)
