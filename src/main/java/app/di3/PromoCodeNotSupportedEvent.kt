/*
 * A single shared dialog event with a fixed title and message resource and no callbacks of its
 * own.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

internal object PromoCodeNotSupportedEvent: DialogEvent(
        titleRes = R.string.promo_code_not_supported_error_title,
        messageRes = R.string.promo_code_not_supported_error_description
)
