package app.dialog2

import android.content.DialogInterface

/**
 * Dismiss listener for the dialogs built here: runs the given action each time the dialog goes
 * away. kind tells the call sites apart and does not change what it does.
 */
internal class DismissListener(
    private val action: () -> Unit,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        action()
    }
}
