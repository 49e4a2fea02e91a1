/*
 * Tracks layout passes of started activities: this one listener is added to each activity's decor
 * view tree observer on start and removed on stop.
 */
package app.lifecycle2

import android.app.Activity
import android.view.ViewTreeObserver
import app.startup2.ActivityLifecycleAdapter
import impressions.ImpressionTracker
import timing.TimedEvent
import tracking.AnalyticsHolder

internal class ActivityLayoutObserver : ActivityLifecycleAdapter(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Null when the activity has no window yet, so registration is skipped.
     */
    fun Activity.getDecorViewObserver(): ViewTreeObserver? {
        return window?.decorView?.viewTreeObserver
    }

    override fun onActivityStarted(activity: Activity) {
        activity.getDecorViewObserver()?.addOnGlobalLayoutListener(this)
    }

    override fun onActivityStopped(activity: Activity) {
        activity.getDecorViewObserver()?.removeOnGlobalLayoutListener(this)
    }

    // Reports each layout pass to the tracker, if it is an impression tracker.
    override fun onGlobalLayout() {
        // A fresh event is created for every pass.
        val event = TimedEvent()
        (AnalyticsHolder.tracker as? ImpressionTracker)?.track(event)
    }
}
