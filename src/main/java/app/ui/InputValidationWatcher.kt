/*
 * Enables the dialog's positive button when validator accepts the text. With no validator, any
 * non-empty text enables it.
 */
package app.ui

import android.text.Editable
import androidx.appcompat.app.AlertDialog
import app.util.TextWatcherAdapter

class InputValidationWatcher(private val dialog: GenericInputDialog,
                             private val validator: ((String?) -> Boolean)?) : TextWatcherAdapter() {

    override fun afterTextChanged(editable: Editable?) {
        dialog.alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = validator?.invoke(editable?.toString()) ?: (!editable.isNullOrEmpty())
    }
}
