package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.activity.ActivityHolder
import app.logging.LogContextProvider
import app.logging.PaymentLogger
import app.datasource.PaymentDataSource

/**
 * Tracks activity lifecycle events. Implements
 * [Application.ActivityLifecycleCallbacks].
 *
 * [context] returns the current Activity context if set, or the
 * global Application context otherwise.
 * [screenTracker] is notified when an Activity is destroyed
 */
class ActivityTracker(override val application: Application) : ActivityLifecycleAdapter() {

    /**
     * Optional sink notified with the name of each destroyed Activity
     */
    var screenTracker: PaymentDataSource? = null

    /**
     * Latest Activity context, if it has not been destroyed
     */
    override var currentActivity: ActivityHolder? = null

    /**
     * @see currentActivity
     */
    override val context: Context
        get() = currentActivity as? Context ?: application

    /**
     * An Activity that is not an ActivityHolder sets the link to null, so context falls back to
     * the application.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        PaymentLogger.log(LogContextProvider.tagOf(this), "${activity.javaClass.simpleName} Created")

        currentActivity = activity as? ActivityHolder
    }

    /**
     * Starting and resuming set the link again, so returning to an older Activity makes it current
     * again.
     */
    override fun onActivityStarted(activity: Activity) {
        PaymentLogger.log(LogContextProvider.tagOf(this), "${activity.javaClass.simpleName} Started")

        currentActivity = activity as? ActivityHolder
    }

    override fun onActivityResumed(activity: Activity) {
        PaymentLogger.log(LogContextProvider.tagOf(this), "${activity.javaClass.simpleName} Resumed")

        currentActivity = activity as? ActivityHolder
    }

    /**
     * Stopping keeps the link; only destruction clears it.
     */
    override fun onActivityStopped(activity: Activity) {
        PaymentLogger.log(LogContextProvider.tagOf(this), "${activity.javaClass.simpleName} Stopped")
    }

    override fun onActivityDestroyed(activity: Activity) {
        PaymentLogger.log(LogContextProvider.tagOf(this), "${activity.javaClass.simpleName} Destroyed")

        // Runs for every destroyed Activity, before the context link is checked.
        screenTracker?.createPaymentIntent(activity.javaClass.simpleName)

        // It's possible for a new Activity to be created and resumed before the previous has been
        // destroyed. In this case don't clear the global link if it's been replaced by a newer one
        if (currentActivity == activity) {
            PaymentLogger.log(
                LogContextProvider.tagOf(this),
                "${activity.javaClass.simpleName} Activity Context Cleared"
            )

            currentActivity = null
        }
    }

    /**
     * Pre-creation runs before the Activity's own onCreate, so the link is set earliest here.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        PaymentLogger.log(LogContextProvider.tagOf(this), "${activity.javaClass.simpleName} Pre Created")

        currentActivity = activity as? ActivityHolder
    }
}
