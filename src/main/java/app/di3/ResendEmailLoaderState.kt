/*
 * Singleton dialog message with only a title resource and no text.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object ResendEmailLoaderState : DialogMessage(
    titleResId = R.string.resend_email_loader_input,
)
