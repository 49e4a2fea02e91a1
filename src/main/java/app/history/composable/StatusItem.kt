/*
 * Defines the status chips of history rides as a sealed class with one object per status. Each
 * object fixes its string resource, and only the colour varies, falling back to the theme's
 * primary colour.
 */
package app.history.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R

/**
 * The status chip of a ride in the history list: its text in a border of its colour, with
 * [modifier]'s padding inside the border.
 */
sealed class StatusItem(@StringRes private val textRes: Int) {
    /**
     * This is a plain Modifier, so it is built once per object outside composition and shared by
     * every chip of that status.
     */
    val modifier: Modifier = Modifier.padding(horizontal = AppDimens.dimen63, vertical = AppDimens.dimen61)

    /**
     * It is composable because stringResource reads the current composition's resources.
     */
    @Composable
    fun text(): String = stringResource(textRes)

    @Composable
    open fun color(): Color = LocalColors.current.primary

    @Composable
    fun style(): TextStyle = AppTheme.titleStyles.caption
}

object EnrouteStatus : StatusItem(R.string.history_status_enroute)

object ArrivedStatus : StatusItem(R.string.history_status_arrived) {
    /**
     * An override of a composable function must be composable too.
     */
    @Composable
    override fun color(): Color = LocalColors.current.highlight
}

object WaitingStatus : StatusItem(R.string.history_status_waiting) {
    @Composable
    override fun color(): Color = LocalColors.current.secondary
}

object DroppingOffStatus : StatusItem(R.string.history_status_droppingOff)

object CancelledStatus : StatusItem(R.string.history_status_cancelled) {
    @Composable
    override fun color(): Color = LocalColors.current.error
}
