package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * This is a single shared instance that overrides none of the event callbacks.
 */
object PromoCodeInvalidError : DialogEvent(
    titleResId = R.string.promo_code_invalid_error_title,
    text = R.string.promo_code_invalid_error_description,
)
