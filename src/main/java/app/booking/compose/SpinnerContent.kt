/*
 * Runs an endless rotation and hands its animated State to the settings icon, centered in its
 * container.
 */
package app.booking.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import app.ui.topbar.CenteredContainer

object SpinnerContent {
    @Composable
    operator fun invoke() {
        val infiniteTransition = rememberInfiniteTransition()

        // Turns from 0 to 360 degrees at a steady rate, one full turn every 3000 ms, then
        // restarts. Because 360 and 0 are the same angle, the restart shows no jump.
        val alpha = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 3000,
                    easing = LinearEasing
                )
            )
        )

        // The State object is passed here instead of its value, so this function does not read the
        // angle each frame.
        CenteredContainer { modifier ->
            SettingsIconContent(alpha)(modifier)
        }
    }
}
