package app.resources

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/**
 * Reads a colour resource through the context, so the current theme's night/day variant applies,
 * and hands it to Compose.
 */
object ColorResolver {
    fun colorFromResources(context: Context, @ColorRes id: Int): Color = Color(ContextCompat.getColor(context, id))
}
