/*
 * One shared dialog event with a fixed title and message resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object ChallengeExpiredError : DialogEvent(
    titleRes = R.string.error_loginSignUp_challenge_expired_title,
    messageRes = R.string.error_loginSignUp_challenge_expired_message
)
