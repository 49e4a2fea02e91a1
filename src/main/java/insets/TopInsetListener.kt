package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the top of [view] by the status bar's inset, on top of the top padding it had when the
 * listener was made, so the booking screen's top elements are not drawn under the status bar.
 * The insets are passed on unchanged.
 */
class TopInsetListener(private val view: View) : OnApplyWindowInsetsListener {
    private val initialTop = view.paddingTop

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        view.setPadding(view.paddingLeft, initialTop + top, view.paddingRight, view.paddingBottom)
        return insets
    }
}
