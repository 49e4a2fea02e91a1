/*
 * A DialogEvent singleton with the favourite-remove title and the delete-failure message.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object FavouriteRemoveErrorState : DialogEvent(
    titleRes = R.string.favourite_dialog_title_remove,
    messageRes = R.string.favourite_delete_failure_message
)
