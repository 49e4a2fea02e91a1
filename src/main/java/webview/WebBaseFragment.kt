package webview

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import app.di3.BaseBannerFragment
import app.ui.ViewModelBase

/**
 * Base of the in-app web page fragment. When [handlesBackPress] is true, the system back press goes
 * to [onBackPressed] while the view is shown; otherwise it leaves the screen as usual.
 */
abstract class WebBaseFragment<T : ViewModelBase>(viewModelClass: Class<T>) :
    BaseBannerFragment<T>(viewModelClass) {

    open fun handlesBackPress(): Boolean = false

    /** By default a back press asks to leave the screen. */
    open fun onBackPressed() {
        requestDismiss()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (handlesBackPress()) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressed()
                    }
                },
            )
        }
    }
}
