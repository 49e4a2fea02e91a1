/*
 * Shared feedback message with the favourites icon, no drawable and the default white colour.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object FavouriteSavedFeedback : FeedbackMessage(R.drawable.ic_favourites, null, messageRes = R.string.favourite_saved_feedback_message)
