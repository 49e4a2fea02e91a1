/*
 * Builds an optional AlertDialog from resource ids or plain strings and shows it on request. All
 * setup happens in init: without a context the dialog stays null, and any text or callback left
 * null is simply not configured. show fires onConfirm first, then shows the dialog if one was
 * built.
 */
package app.dialog2

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

class OptionsDialog(
    context: Context? = null,
    title: String? = null,
    @StringRes titleRes: Int? = null,
    message: String? = null,
    @StringRes messageRes: Int? = null,
    positive: String? = null,
    @StringRes positiveRes: Int? = null,
    onPositive: (() -> Unit)? = null,
    negative: String? = null,
    @StringRes negativeRes: Int? = null,
    onNegative: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
    val onConfirm: (() -> Unit)? = null,
) {

    var dialog: AlertDialog? = null

    init {
        context?.run {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)

            // Resource ids take precedence over plain strings
            titleRes?.run(builder::setTitle)
            // Example: titleRes set and title "Hi" gives only the resource title; both null leaves
            // the dialog untitled.
            if (titleRes == null) title?.run(builder::setTitle)

            messageRes?.run(builder::setMessage)
            if (messageRes == null) message?.run(builder::setMessage)

            positiveRes?.run {
                builder.setPositiveButton(this, DialogClickListener(onPositive, 1))
            }
            if (positiveRes == null) positive?.run {
                builder.setPositiveButton(this, DialogClickListener(onPositive, 2))
            }

            negativeRes?.run  {
                builder.setNegativeButton(this, DialogClickListener(onNegative, 3))
            }
            if (negativeRes == null) negative?.run  {
                builder.setNegativeButton(this, DialogClickListener(onNegative, 4))
            }

            onCancel?.run {
                // The listener receives the whole OptionsDialog rather than the lambda, so
                // onCancel must stay a property.
                builder.setOnCancelListener(CancelListener(this@OptionsDialog))
            }
            onDismiss?.run {
                builder.setOnDismissListener(DismissListener(this, 1))
            }

            dialog = builder.create()
        }
    }

    fun show() {
        onConfirm?.invoke()
        // With no context the dialog is null and nothing appears, though onConfirm has already
        // run.
        dialog?.run(AlertDialog::show)
    }
}
