/*
 * One shared dialog event made only of a fixed title and message resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object TooManyAttemptsError : DialogEvent(
    titleRes = R.string.error_loginSignUp_too_many_attempts_title,
    messageRes = R.string.error_loginSignUp_too_many_attempts_message,
)
