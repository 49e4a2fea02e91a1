/*
 * Stands for: Google Play Instant's client library (com.google.android.instantapps), which Stripe's payment
 * controller asks whether the app runs as an instant app. The registry doesn't serve it; this app is always
 * installed, never an instant app.
 */
package com.google.android.instantapps

import android.content.Context

object InstantApps {

    /** Whether [context]'s app runs as an instant app: never, for an installed app. */
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = false
}
