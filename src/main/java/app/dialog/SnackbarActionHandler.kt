package app.dialog

import app.di3.ClickListener
import com.google.android.material.snackbar.Snackbar

internal class SnackbarActionHandler(private val snackbar: Snackbar, private val actionText: String?) : (String, () -> Unit) -> Snackbar {

    /**
     * Returns the same snackbar so calls can be chained.
     */
    override fun invoke(text: String, onAction: () -> Unit): Snackbar {
        val listener = ClickListener(onAction)

        // An empty text hides the button and clears its listener rather than showing
        // a blank action.
        snackbar.setAction(text, listener)

        return snackbar
    }
}
