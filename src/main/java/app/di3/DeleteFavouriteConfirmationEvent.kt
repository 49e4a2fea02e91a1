/*
 * A yes/no dialog event for deleting a favourite, whose caller supplies a positiveAction callback
 * that may be null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class DeleteFavouriteConfirmationEvent(
    override val positiveAction: (() -> Unit)?
) : DialogEvent(
    titleRes = R.string.delete_favourite_confirmation_title,
    messageRes = R.string.delete_favourite_confirmation_description,
    positiveButtonRes = R.string.dialog_button_yes,
    negativeButtonRes = R.string.dialog_button_no
)
