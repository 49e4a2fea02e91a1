/*
 * One shared dialog event whose title and message come from fixed string resources.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object CorporationDoesNotExistError : DialogEvent(
    titleRes = R.string.error_loginSignUp_corporation_does_not_exist_title,
    messageRes = R.string.error_loginSignUp_corporation_does_not_exist_message
)
