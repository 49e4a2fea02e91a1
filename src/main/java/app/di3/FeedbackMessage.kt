/*
 * Base for feedback messages: an optional icon, drawable and text, with the colour defaulting to
 * white.
 */
package app.di3

import android.graphics.drawable.Drawable
import com.sixfiveninetaxis.passengerapp.R

abstract class FeedbackMessage(
    val iconRes: Int? = null,
    val drawable: Drawable? = null,
    val colorRes: Int? = R.color.white,
    val messageRes: Int? = null,
    val messageText: String? = null
)
