package pickupui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView

/**
 * The pickup sheet's content was scrolled: the soft keyboard of its address fields closes, so the
 * list scrolled to is not hidden behind it.
 */
object PickupScrollChangeListener : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY != oldScrollY) {
            val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}
