/*
 * Single shared favourite-save failure dialog with fixed text and no callbacks.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object FavouriteSaveFailureEvent : DialogEvent(
    titleRes = R.string.favourite_dialog_title_save,
    messageRes = R.string.favourite_save_failure_message
)
