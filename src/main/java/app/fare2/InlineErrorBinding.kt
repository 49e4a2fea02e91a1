/*
 * Copies an error message onto a TextInputLayout and turns the layout's error state on only when
 * that message has text.
 */
package app.fare2

import com.google.android.material.textfield.TextInputLayout

object InlineErrorBinding {
    @JvmStatic
    fun bindInlineError(layout: TextInputLayout, viewModel: InlineErrorViewModel?) {
        layout.setError(viewModel?.error)
        // A null view model, a null error or an empty string all disable the error state.
        layout.isErrorEnabled = !viewModel?.error.isNullOrEmpty()
    }
}
