/*
 * A single shared dialog event that sets only a title and message resource and overrides no
 * callbacks.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

internal object PromoCodeExpiryPrebookingEvent: DialogEvent(
    titleRes = R.string.promo_code_expiry_prebooking_error_title,
    messageRes = R.string.promo_code_expiry_prebooking_error_description
)
