/*
 * A single shared dialog event with a fixed title and message and no overridden callbacks.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

internal object PromoCodeExpiredEvent: DialogEvent(
        titleRes = R.string.promo_code_expired_error_title,
        messageRes = R.string.promo_code_expired_error_description
)
