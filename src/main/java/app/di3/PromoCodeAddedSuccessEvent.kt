/*
 * A single shared feedback message that shows a check icon with a success string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

internal object PromoCodeAddedSuccessEvent : FeedbackMessage(
    iconRes = R.drawable.ic_check,
    messageRes = R.string.promo_code_addition_success_message
)
