package app.context

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * [ContextProvider] over [application]. It follows the activities through the application's
 * lifecycle callbacks: the current activity is the one last created, started or resumed, until it
 * is destroyed. Only a weak reference is kept, so a finished activity is never held.
 */
class ContextProviderImpl(
    private val application: Application
) : ContextProvider, Application.ActivityLifecycleCallbacks {

    @Volatile
    private var current: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun getActivity(): Activity? = current?.get()

    override fun getApplication(): Application = application

    override fun getApplicationContext(): Context = application.applicationContext ?: application

    override fun getContext(): Context = getActivity() ?: application

    override fun getContextWrapper(): ContextWrapper? = getActivity()

    private fun setCurrent(activity: Activity) {
        if (current?.get() !== activity) {
            current = WeakReference(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = setCurrent(activity)

    override fun onActivityStarted(activity: Activity) = setCurrent(activity)

    override fun onActivityResumed(activity: Activity) = setCurrent(activity)

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) {
            current = null
        }
    }
}
