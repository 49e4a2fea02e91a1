/*
 * A FeedbackMessage singleton pairing the favourites icon with the favourite-deleted message.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object FavouriteDeletedFeedbackState : FeedbackMessage(
    iconRes = R.drawable.ic_favourites,
    messageRes = R.string.favourite_deleted_feedback_message
)
