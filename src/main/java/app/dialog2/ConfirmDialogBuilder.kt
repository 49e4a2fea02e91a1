package app.dialog2

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds the dialog eagerly in init; it is not shown here.
 */
class ConfirmDialogBuilder(
    context: Context,
    title: String?,
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int?,
    @StringRes positiveRes: Int?,
    onPositive: () -> Unit,
    onDismissAction: () -> Unit,
    cancelable: Boolean,
    val onCancel: () -> Unit,
    val onShown: () -> Unit
) {

    var dialog: AlertDialog

    init {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        // The plain title is only used when no title resource is given
        titleRes?.run(builder::setTitle)
        if (titleRes == null) title?.run(builder::setTitle)

        builder.setCancelable(cancelable)
        messageRes?.run(builder::setMessage)

        // Without positiveRes no button is added and onPositive is never used.
        positiveRes?.run {
            builder.setPositiveButton(this, DialogClickListener(onPositive, 0))
        }

        builder.setOnDismissListener(DismissListener(onDismissAction, 0))
        // Passes this builder; onCancel and onShown are constructor properties, so they are
        // already set when this runs.
        builder.setOnCancelListener(CancelListener(this))

        // dialog is always assigned here, so it is never left unset after construction.
        dialog = builder.create()
    }
}
