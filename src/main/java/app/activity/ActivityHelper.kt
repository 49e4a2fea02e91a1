package app.activity

import android.app.Activity

/** Does things that need the current [activity] (the component builds one per use). */
class ActivityHelper(val activity: Activity)
