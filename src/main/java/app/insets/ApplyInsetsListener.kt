package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads [view] by the system bars' insets on top of the padding it had when the listener was made,
 * so a full-screen dialog's content is not drawn under the status or navigation bar. The insets
 * are passed on unchanged to the children.
 */
class ApplyInsetsListener(private val view: View) : OnApplyWindowInsetsListener {
    private val initialLeft = view.paddingLeft
    private val initialTop = view.paddingTop
    private val initialRight = view.paddingRight
    private val initialBottom = view.paddingBottom

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            initialLeft + bars.left,
            initialTop + bars.top,
            initialRight + bars.right,
            initialBottom + bars.bottom
        )
        return insets
    }
}
