package app.dialog2

import android.content.DialogInterface

/**
 * Cancel listener for the dialogs built here: runs the owner's onCancel when the dialog is
 * cancelled (back key or a touch outside); nothing when there is none.
 */
internal class CancelListener(private val onCancel: (() -> Unit)?) : DialogInterface.OnCancelListener {

    constructor(builder: ConfirmDialogBuilder) : this(builder.onCancel)

    constructor(dialog: OptionsDialog) : this(dialog.onCancel)

    override fun onCancel(dialog: DialogInterface?) {
        onCancel?.invoke()
    }
}
