/*
 * A DialogEvent singleton with the generic error title and the custom_fields_dialog_text_error
 * message.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object GenericErrorState : DialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.custom_fields_dialog_text_error
)
