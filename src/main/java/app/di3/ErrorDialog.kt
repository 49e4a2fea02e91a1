/*
 * Extension that turns a dialog event's resources and callbacks into a confirm dialog and shows it
 * on the receiving Context.
 */
package app.di3

import android.content.Context
import app.dialog2.ConfirmDialogBuilder
import com.sixfiveninetaxis.passengerapp.R

fun Context.showErrorDialog(dialogEvent: DialogEvent) {
    val onShown: () -> Unit = {
        dialogEvent.onShown?.invoke()
    }
    // Each null event callback becomes a no-op lambda, and a missing positive button label falls
    // back to the generic OK string.
    ConfirmDialogBuilder(context = this,
        title = dialogEvent.titleString,
        titleRes = dialogEvent.titleRes,
        messageRes = dialogEvent.messageRes,
        positiveRes = dialogEvent.positiveButtonRes ?: R.string.dialog_button_ok,
        onPositive = { dialogEvent.positiveAction?.invoke() },
        onDismissAction = { dialogEvent.onDismiss?.invoke() },
        cancelable = dialogEvent.isCancelable,
        onShown = onShown,
        onCancel = { dialogEvent.onCancel?.invoke() }
    ).apply {
        // The shown callback fires once the dialog is built, before it is displayed.
        onShown()
        // When the builder's dialog is null, nothing is displayed, but the shown callback above
        // has already run.
        dialog?.show()
    }
}
