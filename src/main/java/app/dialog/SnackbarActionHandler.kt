package app.dialog

import android.text.TextUtils
import android.view.View
import app.di3.ClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.j_2

internal class SnackbarActionHandler(private val snackbar: Snackbar, private val actionText: String?) : (String, () -> Unit) -> Snackbar {

    /**
     * Returns the same snackbar so calls can be chained.
     */
    override fun invoke(text: String, onAction: () -> Unit): Snackbar {
        val listener = ClickListener(onAction)

        // The cast throws if the first child is not a SnackbarContentLayout.
        val actionView = (snackbar.c.getChildAt(0) as SnackbarContentLayout).actionView
        // A null or empty actionText hides the button and clears its listener rather than showing
        // a blank action.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.w = true
            actionView.setVisibility(View.VISIBLE)
            actionView.text = actionText
            actionView.setOnClickListener(j_2(snackbar, listener))
        } else {
            actionView.setVisibility(View.GONE)
            actionView.setOnClickListener(null)
            snackbar.w = false
        }

        return snackbar
    }
}
