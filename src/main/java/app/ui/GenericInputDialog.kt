/*
 * Builds an AlertDialog around an inflated layout that holds an optional message and one text
 * field, and wires its buttons, listeners and input options from the constructor arguments. All of
 * this runs in init and only when a context is given; otherwise alertDialog stays null. Where both
 * are given, a resource id wins over a plain string for the title, message and hint.
 * InputValidationWatcher reads alertDialog back from this object on each text change to enable or
 * disable the positive button.
 */
package app.ui

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sixfiveninetaxis.passengerapp.R

/**
 * Builds dialogs that prompt for and accept a text input
 * ([onShowAction] is for the caller to run just before it shows the dialog).
 */
class GenericInputDialog(context: Context? = null,
                         title: String? = null,
                         @StringRes titleRes: Int? = null,
                         message: String? = null,
                         @StringRes messageRes: Int? = null,
                         hint: String? = null,
                         @StringRes hintRes: Int? = null,
                         positiveText: String? = null,
                         @StringRes positiveTextRes: Int? = null,
                         onPositive: ((String) -> Unit)? = null,
                         negativeText: String? = null,
                         @StringRes negativeTextRes: Int? = null,
                         onNegative: (() -> Unit)? = null,
                         forceUppercase: Boolean = false,
                         focusOnShow: Boolean = false,
                         validator: ((String?) -> Boolean)? = null,
                         onCancel: (() -> Unit)? = null,
                         onDismissed: (() -> Unit)? = null,
                         val onShowAction: (() -> Unit)? = null

) {
    var alertDialog: AlertDialog? = null
        private set

    init {
        if (context != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.layout_generic_input, null)
            // Each non-null assertion here throws at construction if the layout lacks that view.
            val messageText = dialogLayout.findViewById<TextView>(R.id.layout_generic_input_message)!!

            // messageRes wins when both are set. With neither set, the view is GONE and takes no
            // space.
            if (messageRes != null || message != null) {
                messageRes?.let { messageText.text = context.getString(it) }
                if (messageRes == null && message != null) {
                    messageText.text = message
                }
                messageText.visibility = View.VISIBLE
            } else {
                messageText.visibility = View.GONE
            }

            val inputLayout = dialogLayout.findViewById<TextInputLayout>(R.id.layout_generic_input_layout)!!
            val inputEditText = dialogLayout.findViewById<TextInputEditText>(R.id.layout_generic_input_text)!!

            // The caps flag only changes the keyboard. The AllCaps filter converts both typed and
            // pasted text, so "ab1" becomes "AB1". Using += keeps any filters already on the
            // field.
            if (forceUppercase) {
                inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                inputEditText.filters += InputFilter.AllCaps()
            }

            // alertDialog is still null here, but the watcher reads it only when the text changes.
            // Until the dialog is shown, getButton returns null, so the watcher changes nothing.
            inputEditText.addTextChangedListener(InputValidationWatcher(this, validator))

            if (focusOnShow) {
                inputEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Once the field takes focus, the keyboard is requested 100 ms later with
                        // SHOW_IMPLICIT.
                        inputEditText.postDelayed({
                            val imm = inputEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT)
                        }, 100)

                    }
                }
                inputEditText.requestFocus()
            }

            val builder = AlertDialog.Builder(context)
            builder.setView(dialogLayout)

            titleRes?.let {
                builder.setTitle(it)
            }
            if (titleRes == null && title != null) {
                builder.setTitle((title))
            }

            hintRes?.let {
                inputLayout.hint = context.getString(it)
            }
            if (hintRes == null && hint != null) {
                inputLayout.hint = hint
            }

            // The click handler reads the field when the button is pressed, so onPositive receives
            // the final text. The button is only added when a resource id is given.
            positiveTextRes?.let { res ->
                builder.setPositiveButton(res) { _, _ ->
                    onPositive?.invoke(inputEditText.text.toString())
                }
            }

            negativeTextRes?.let { res ->
                builder.setNegativeButton(res) { _, _ ->
                    onNegative?.invoke()
                }
            }

            // Dismiss fires on every close, including after a button click. The cancel listener
            // below fires only for back presses or touches outside, which then also dismiss the
            // dialog.
            onDismissed?.let{ onDismiss ->
                builder.setOnDismissListener {
                    onDismiss.invoke()
                }
            }

            onCancel?.let {
                builder.setOnCancelListener {
                    onCancel.invoke()
                }
            }

            // The dialog is created but not shown; the caller shows it, running onShowAction
            // beforehand.
            alertDialog = builder.create()
        }
    }

}
