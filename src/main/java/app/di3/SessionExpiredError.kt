/*
 * A dialog event with a fixed title and message; the caller may pass an optional shown callback,
 * which is null by default.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class SessionExpiredError(
    override val onShownCallback: (() -> Unit)? = null
) : DialogEvent(
    titleRes = R.string.error_loginSignUp_credential_expired_title,
    messageRes = R.string.error_loginSignUp_credential_expired_message
)
