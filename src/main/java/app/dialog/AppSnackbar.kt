/*
 * Carries the settings for a bottom snackbar: text or string resources for its message and action,
 * its placement views, duration and callbacks. The built Snackbar is kept in the snackbar field,
 * and SnackbarCallback reports its show and dismiss events back through the listener fields.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.belronex.passengerapp.ToastDuration

class AppSnackbar(
    val context: Context,
    var duration: ToastDuration? = null,
    var anchorView: View? = null,
    var dismissible: Boolean = true,
    var parentView: View? = null,
    @StringRes
    var actionTextResId: Int? = null,
    var actionText: String? = null,
    @StringRes
    var messageResId: Int? = null,
    var message: String? = null,
    var onActionClick: (() -> Unit)? = null,
    var onShownListener: (() -> Unit)? = null,
    var onDismissListener: ((DismissEvent) -> Unit)? = null
) {

    /**
     * SnackbarCallback maps swipe and action dismissals to USER_DISMISSED and every other
     * dismissal to APP_DISMISSED.
     */
    enum class DismissEvent {
        USER_DISMISSED,
        APP_DISMISSED
    }

    /**
     * The snackbar last built from these settings; null until one is shown.
     */
    internal var snackbar: Snackbar? = null

    /**
     * Turns off swipe to dismiss for the view this behavior is attached to.
     */
    class SnackbarSwipeBehavior : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean = false
    }
}
