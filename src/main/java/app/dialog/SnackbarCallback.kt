/*
 * Passes Snackbar show and dismiss events to the listeners of its AppSnackbar. The listeners are
 * read when each event arrives, so reassigning them later still takes effect.
 */
package app.dialog

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

internal class SnackbarCallback(internal val owner: AppSnackbar) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        owner.onDismissListener?.invoke(
            when(event) {
                // A swipe or an action tap counts as the user's choice; a timeout or a
                // programmatic dismissal counts as the app's.
                BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE,
                BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION -> AppSnackbar.DismissEvent.USER_DISMISSED
                else -> AppSnackbar.DismissEvent.APP_DISMISSED
            }
        )
    }
    override fun onShown(transientBottomBar: Snackbar?) {
        owner.onShownListener?.invoke()
    }
}
