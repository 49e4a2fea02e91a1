/*
 * A FeedbackMessage singleton pairing the favourites icon with the favourite-added message.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object FavouriteAddedFeedbackState : FeedbackMessage(
    iconRes = R.drawable.ic_favourites,
    messageRes = R.string.favourite_added_feedback_message
)
