package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * This singleton passes only a title and description, with no callbacks.
 */
internal object PromoCodeExpiryPrebookingEvent: DialogEvent(
    title = R.string.promo_code_expiry_prebooking_error_title,
    description = R.string.promo_code_expiry_prebooking_error_description
)
