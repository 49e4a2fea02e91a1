package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * This singleton has a fixed title and description, and no callbacks are passed.
 */
internal object PromoCodeNotSupportedEvent: DialogEvent(
        title = R.string.promo_code_not_supported_error_title,
        description = R.string.promo_code_not_supported_error_description
)
