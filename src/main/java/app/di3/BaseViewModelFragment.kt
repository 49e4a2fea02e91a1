/*
 * Full-screen DialogFragment base whose view model is scoped to the fragment and built by a
 * factory injected in onAttach. dialogTheme picks a dark or light full-screen style from the
 * host's night mode. onViewCreated observes loading, dialog and text events, repaints the root
 * background in night mode and installs an insets listener.
 */
package app.di3

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.dialog.LoadingDialog
import app.events.observeDialogEvent
import app.events.observeTextEvent
import app.insets.ApplyInsetsListener
import app.ui.ViewModelBase
import app.ui.isNightMode
import app.ui.resolveThemeAttribute
import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialAttributes
import com.sixfiveninetaxis.passengerapp.R

abstract class BaseViewModelFragment<T : ViewModelBase>(val viewModelClass: Class<T>) : androidx.fragment.app.DialogFragment() {
    val viewModel by lazy {
        // Reading this before onAttach has injected viewModelFactory throws.
        ViewModelProvider(this, viewModelFactory).get(viewModelClass)
    }

    internal lateinit var viewModelFactory: ViewModelFactory<T>

    @JvmField internal var dialogHelper: LoadingDialog? = null

    val dialogTheme: Int
        get() {
            // While detached, activity is null and the light style is used.
            val context = activity
            if (context != null && context.isNightMode()) {
                return R.style.FullScreenDialog_Dark
            }
            return R.style.FullScreenDialog_Light
        }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogHelper = LoadingDialog(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so observation stops when the view is destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner, ViewModelObserver(this))
        viewModel.observeDialogEvent(context, viewLifecycleOwner)
        viewModel.observeTextEvent(context, viewLifecycleOwner)

        context?.let {
            if (it.isNightMode()) {
                // In dark mode the surface colour gets the elevation overlay composited at zero elevation.
                val surfaceColor = it.resolveThemeAttribute(com.google.android.material.R.attr.colorSurface)
                MaterialAttributes.resolveBoolean(it, com.google.android.material.R.attr.elevationOverlayEnabled, false)
                val elevationColor = MaterialColors.getColor(it, com.google.android.material.R.attr.elevationOverlayColor, 0)
                MaterialColors.getColor(it, com.google.android.material.R.attr.colorSurface, 0)
                val density = it.resources.displayMetrics.density
                val surfaceAlpha = Color.alpha(surfaceColor)

                // The surface is made opaque and then layered with an overlay alpha of 0f, which
                // leaves the opaque surface unchanged. The original alpha is then restored, so a
                // surface with alpha 0x80 ends with alpha 0x80.
                val backgroundColor = ColorUtils.setAlphaComponent(
                    MaterialColors.layer(ColorUtils.setAlphaComponent(surfaceColor, 255), elevationColor, 0f),
                    surfaceAlpha
                )
                // Uses the fragment's current view, null-safe, rather than the parameter.
                this.view?.setBackgroundColor(backgroundColor)
            }
        }

        // Inset handling is attached to the root view.
        ViewCompat.setOnApplyWindowInsetsListener(view, ApplyInsetsListener(view))
    }
}
