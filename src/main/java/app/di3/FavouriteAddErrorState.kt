package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * This extends DialogState directly and sets only messageResId, so the message fields stay null.
 */
object FavouriteAddErrorState : DialogState(
    messageResId = R.string.favourite_add_failure_message
)
