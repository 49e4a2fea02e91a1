package app.dialog2

import android.content.DialogInterface

/**
 * Button listener for the dialogs built here: a click runs the given action, if any. kind tells the
 * call sites apart and does not change what a click does.
 */
internal class DialogClickListener(
    private val action: (() -> Unit)?,
    private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        action?.invoke()
    }
}
