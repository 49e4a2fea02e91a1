package app.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The kind of Activity the app tracks as current: an AppCompat activity, which owns the support
 * action bar and the navigation hosts.
 */
typealias ActivityHolder = AppCompatActivity
