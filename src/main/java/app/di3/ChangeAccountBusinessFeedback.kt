/*
 * One shared feedback message that pairs an icon drawable with a message string resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object ChangeAccountBusinessFeedback : FeedbackMessage(
    iconRes = R.drawable.ic_business_account_outline,
    messageRes = R.string.change_account_business_feedback_message
)
