package app.di3

import com.belronex.passengerapp.ToastDuration
import app.dialog.AppSnackbar

/**
 * Every field has a default, so subclasses set only what they need. cancelable is open so it can
 * be overridden.
 */
sealed class DialogState(
    val length: ToastDuration = ToastDuration.SHORT,
    open val cancelable: Boolean = true,
    val titleResId: Int? = null,
    val title: String? = null,
    val messageResId: Int? = null,
    val message: String? = null,
    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
    val onResult: ((AppSnackbar.DismissEvent) -> Unit)? = null
)
