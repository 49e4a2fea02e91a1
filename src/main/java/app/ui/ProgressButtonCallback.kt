package app.ui

import android.graphics.drawable.Drawable
import com.belronex.passengerapp.presentation.ProgressButton

/**
 * Drawable callback for [ProgressButton].
 *
 * @param button The button for which this callback is intended.
 */
class ProgressButtonCallback(private val button: ProgressButton) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        button.invalidate()
    }

    /**
     * Scheduling is ignored, so a drawable that animates by scheduling frames gets no timed
     * updates, only redraws through invalidateDrawable.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        // Do nothing.
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        // Do nothing.
    }
}
