package app.di3

import com.sixfiveninetaxis.passengerapp.R

/**
 * This extends DialogState directly and sets only titleResId, so the message fields stay null.
 */
object FavouriteAddErrorState : DialogState(
    titleResId = R.string.favourite_add_failure_message
)
