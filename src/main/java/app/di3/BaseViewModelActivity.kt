/*
 * A base activity that lazily fetches its view model of type T through a ViewModelProvider and the
 * factory held in viewModelFactory. Before creation it lays the window out edge to edge under a
 * transparent status bar. It forwards permission results to the last child fragment of the first
 * top-level fragment. viewModelFactory is lateinit, so it must be assigned before viewModel is
 * first read, for example in an injectActivity override, or that read throws.
 */
package app.di3

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.logging.Logger
import app.logging.tagFor
import app.ui.ViewModelBase
import app.ui.isNightMode

abstract class BaseViewModelActivity<T : ViewModelBase>(
    private val viewModelClass: Class<T>
) : AppCompatActivity() {

    /**
     * The provider is keyed by this activity's viewModelStore, so later reads return the stored
     * instance and the factory runs only when none exists yet.
     */
    val viewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    lateinit var viewModelFactory: ViewModelFactory<T>

    open fun injectActivity() {}

    open fun injectFragment(fragment: Fragment) {}

    open fun bannerParent(): View? = null

    open fun bannerAnchor(): View? = null

    /**
     * Takes fragment 0 of the activity's manager and returns the last entry in its child manager.
     * Example: with child fragments [A, B] it returns B, and with an empty activity or child list
     * it returns null.
     */
    private val topFragment: Fragment?
        get() {
            if (supportFragmentManager.fragments.count() > 0) {
                val topLevelFragment =
                    supportFragmentManager.fragments.get(0) ?: return null
                topLevelFragment.childFragmentManager.let {
                    val fragmentsCount = it.fragments.count()
                    return if (fragmentsCount > 0) it.fragments[fragmentsCount - 1] as Fragment else null
                }
            }
            return null
        }

    /**
     * Theme flags and injection both run before super.onCreate, so the factory can be in place
     * before any fragment restored there reads viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        computeTheme()
        injectActivity()
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("InlinedApi")
    open fun computeTheme() {
        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // This assignment replaces earlier visibility flags; the light-status-bar flag is then
            // OR-ed in only outside night mode, keeping icons dark on a light bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
            if (!isNightMode(context = this@BaseViewModelActivity)) {
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first permission is logged, but the full arrays are forwarded; empty arrays, as
        // from a cancelled request, are neither logged nor forwarded.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            val grantedPermissions = permissions[0]
            Logger.info(
                tagFor(this),
                "Granted data $grantedPermissions by request code $requestCode can be handled."
            )
            val topLevelFragment = topFragment
            if (topLevelFragment == null) {
                Logger.warning(
                    tagFor(this),
                    "Unable to forward call to fragment for onRequestPermissionsResult." +
                        " No fragments found in fragment manager."
                )
            } else {
                topLevelFragment.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }
}
