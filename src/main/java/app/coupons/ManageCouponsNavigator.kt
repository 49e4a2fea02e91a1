package app.coupons

import app.lifecycle.AppLifecycleCallbacks

/**
 * Navigator of the manage-coupons flow activity. Its graph is set on the activity's nav host
 * (R.id.activity_manage_coupons_flow_nav_host) by TaskRunnable kind 6, on the UI thread.
 */
class ManageCouponsNavigator(
    /** The current activity, read by TaskRunnable to find the flow's nav host. */
    @JvmField val activityProvider: AppLifecycleCallbacks
)
