/*
 * Wraps an AlertDialog that shows a loading message in a custom layout. The dialog and its text
 * view are built once in init, and only when a context is given. Without a context, show, dismiss
 * and setMessage never reach a dialog or a view. The message can come from a string resource or
 * from plain text, and the resource wins when both are set.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sixfiveninetaxis.passengerapp.R

/**
 * Wrapper of native [Dialog]
 *
 * @see [Dialog]
 */
internal class LoadingDialog(context: Context? = null, messageRes: Int? = null, message: String? = null, onCancel: (() -> Unit)? = null) {

    private val context = context

    private var messageRes: Int? = messageRes
    private var message: String? = message
    @JvmField var onCancel: (() -> Unit)? = onCancel

    private var dialog: AlertDialog? = null
    private var messageView: TextView? = null
    /**
     * Example: messageRes set and message "Wait" gives the resource text; both null gives null, so
     * callers leave the text as it is.
     */
    private fun resolveMessage() = messageRes?.let { context?.getString(it) } ?: message

    fun dismiss() = dialog?.dismiss()

    fun show() {
        // show has an effect only when a cancel callback is set and init built a dialog.
        if (onCancel != null) {
            dialog?.show()
        }
    }

    /**
     * Both stored values are replaced, so a call with only text clears an earlier resource.
     */
    fun setMessage(messageRes: Int? = null, message: String? = null) {
        this.messageRes = messageRes
        this.message = message
        resolveMessage()?.let { messageView?.text = it }
    }

    init {
        if (context != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.layout_loading_dialog, null)
            messageView = view.findViewById(R.id.layout_loading_dialog_text)
            resolveMessage()?.let { messageView?.text = it }
            dialog = AlertDialog.Builder(context, R.style.LoadingDialogTheme).apply {
                this@apply.setView(view)
                // Back and outside touches do not cancel the dialog; key events go to
                // DialogKeyListener with this wrapper.
                this@apply.setCancelable(false)
                this@apply.setOnKeyListener(DialogKeyListener(this@LoadingDialog))
            }.create()
        }
    }
}
