package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * Every use shares this one instance, so it carries no per-call callbacks.
 */
internal object PromoCodeAlreadyAppliedEvent: DialogEvent(
        title = R.string.promo_code_already_applied_error_title,
        description = R.string.promo_code_already_applied_error_description
)
