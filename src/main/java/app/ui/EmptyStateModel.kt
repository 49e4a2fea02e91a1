package app.ui

import android.graphics.drawable.Drawable

/** What a list shows when it has nothing: an image above a text. */
data class EmptyStateModel(
    val imageDrawableResid: Drawable?,
    val text: String,
)
