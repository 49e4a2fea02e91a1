/*
 * Shared feedback message with the personal-account icon, the default white colour and the
 * account-change text.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object PersonalAccountFeedback : FeedbackMessage(R.drawable.ic_personal_account_filled, null, messageRes = R.string.change_account_regular_feedback_message)
