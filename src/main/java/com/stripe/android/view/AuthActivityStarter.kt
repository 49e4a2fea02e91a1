/*
 * Defines a starter for launching an activity from given arguments, plus a Host that keeps the
 * launching activity, an optional fragment and the status bar colour read when create is called.
 * Host.startActivityForResult builds an Intent for the target class that carries the extras.
 */
package com.stripe.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

internal interface AuthActivityStarter<ArgsType : Any> {

    fun start(args: ArgsType)

    class Host internal constructor(
        activity: Activity,
        fragment: Fragment?,
        val statusBarColor: Int?
    ) {
        // Weak references let the activity and fragment be garbage-collected while this Host is
        // still held; once they are gone, a launch does nothing.
        private val activityRef = WeakReference(activity)
        private val fragmentRef = fragment?.let { WeakReference(it) }

        internal val activity: Activity?
            get() = activityRef.get()

        internal val fragment: Fragment?
            get() = fragmentRef?.get()

        internal fun startActivityForResult(
            target: Class<*>,
            extras: Bundle,
            requestCode: Int
        ) {
            activityRef.get()?.let { activity ->
                val intent = Intent(activity, target)
                    .putExtras(extras)

                // When a fragment was supplied, the launch goes only through it and only while it
                // is added; a cleared or detached fragment drops the launch rather than falling
                // back to the activity.
                if (fragmentRef != null) {
                    fragmentRef.get()?.let {
                        if (it.isAdded) {
                            it.startActivityForResult(intent, requestCode)
                        }
                    }
                } else {
                    activity.startActivityForResult(intent, requestCode)
                }
            }
        }

        internal companion object {
            internal fun create(fragment: Fragment): Host {
                val activity = fragment.requireActivity()
                return Host(activity, fragment, activity.window?.statusBarColor)
            }

            internal fun create(activity: Activity): Host {
                return Host(activity, null, activity.window?.statusBarColor)
            }
        }
    }
}
