package app.di3

import com.belronex.passengerapp.ToastDuration
import app.dialog.AppSnackbar

/**
 * Every field has a default, so subclasses set only what they need. dismissible is open so it can
 * be overridden.
 */
sealed class DialogState(
    val duration: ToastDuration = ToastDuration.SHORT,
    open val dismissible: Boolean = true,
    val actionTextResId: Int? = null,
    val actionText: String? = null,
    val messageResId: Int? = null,
    val message: String? = null,
    val onActionClick: (() -> Unit)? = null,
    val onShownListener: (() -> Unit)? = null,
    val onDismissListener: ((AppSnackbar.DismissEvent) -> Unit)? = null
)
