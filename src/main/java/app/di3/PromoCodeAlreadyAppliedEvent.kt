/*
 * A single shared dialog event with a fixed title and message that overrides no callbacks.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

internal object PromoCodeAlreadyAppliedEvent: DialogEvent(
        titleRes = R.string.promo_code_already_applied_error_title,
        messageRes = R.string.promo_code_already_applied_error_description
)
