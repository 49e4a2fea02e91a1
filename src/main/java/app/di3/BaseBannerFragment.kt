/*
 * Base fragment that gets a view model of the given class from an overridable store through an
 * injected factory, and turns the view model's banner events into Material snackbars. The call
 * order matters: onAttach injects the factory and creates the AppSnackbar holder, onCreateView
 * first touches the lazy view model and observes loading state, onViewCreated observes dialog,
 * text and banner events, and onDestroyView dismisses the current snackbar. Subclasses supply the
 * parent and anchor views, and with no parent view a banner event shows nothing.
 */
package app.di3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.dialog.AppSnackbar
import app.dialog.LoadingDialog
import app.dialog.SnackbarActionHandler
import app.dialog.SnackbarCallback
import app.events.observeDialogEvent
import app.events.observeTextEvent
import app.ui.ViewModelBase
import app.event.Event
import app.util.safeLet
import com.google.android.material.snackbar.Snackbar
import com.belronex.core.presentation.SheetState
import com.belronex.passengerapp.ToastDuration
import com.belronex.passengerapp.presentation.favourites.presentation.alrevel.AlreVelFragment

abstract class BaseBannerFragment<T : ViewModelBase>(val viewModelClass: Class<T>) : Fragment() {
    /**
     * Must first be read after onAttach, because viewModelFactory is lateinit and is set only by
     * injectFragment; an earlier read throws UninitializedPropertyAccessException.
     */
    val viewModel by lazy {
        val modelProvider = ViewModelProvider(obtainViewModelStore(), viewModelFactory)
        modelProvider.get(viewModelClass)
    }

    @JvmField internal var dialogHelper: LoadingDialog? = null

    internal lateinit var viewModelFactory: ViewModelFactory<T>

    lateinit var bannerDialog: AppSnackbar

    /**
     * This is true for AlreVelFragment and its subclasses only.
     */
    open fun isFavouriteEditor(): Boolean = this is AlreVelFragment

    open val isDraggable: Boolean
        get() = true

    open val isSoftKeyboardHandled: Boolean
        get() = false

    open val isPersistentBanner: Boolean
        get() = false

    open val isFullScreen: Boolean
        get() = false

    /**
     * The default gives 0 for any fraction.
     */
    open fun bannerOffset(fraction: Float): Int = 0

    open val shouldAutoDismiss: Boolean
        get() = true

    open val layoutMode: SheetState
        get() = SheetState.WRAP

    /**
     * Defaults to the host window's current soft input mode, and is null while detached or without
     * a window.
     */
    open val softInputMode: Int?
        get() = activity?.window?.attributes?.softInputMode

    /**
     * The fragment's own store scopes the view model to this fragment; a subclass can return
     * another store to share an instance.
     */
    open fun obtainViewModelStore(): ViewModelStore = viewModelStore

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
        // Created here so bannerDialog is always set before onDestroyView reads it.
        bannerDialog = AppSnackbar(context)
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isFavouriteEditor()) {
            // Only favourite editors intercept back, and the callback is always enabled, so back
            // calls requestDismiss instead of the default handling. Tying it to viewLifecycleOwner
            // removes it when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requestDismiss()
                    }
                },
            )
        }
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogHelper = LoadingDialog(context)
        // This is the first viewModel read, so the lazy creation happens here.
        viewModel.loadingState.observe(viewLifecycleOwner, ViewModelObserver(this))
        // With the no-arg Fragment constructor the base returns null, so subclasses must inflate
        // their own view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismisses only the snackbar referenced last, so it does not outlive the view.
        bannerDialog.snackbar?.dismiss()
        super.onDestroyView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeDialogEvent(context, viewLifecycleOwner)
        viewModel.observeTextEvent(context, viewLifecycleOwner)
        viewModel.bannerEvent.observe(viewLifecycleOwner, BannerObserver())
    }

    inner class BannerObserver : Observer<Event<DialogState>?> {
        override fun onChanged(event: Event<DialogState>?) {
            // A null event, or one whose content getContentIfNotHandled does not yield, changes
            // nothing.
            event?.getContentIfNotHandled()?.let { state ->
                val banner = bannerDialog
                // Parent and anchor are asked again for every event, so a subclass can return
                // different views over time.
                banner.parentView = getBannerParentView()
                banner.anchorView = getBannerAnchorView()
                banner.duration = state.duration
                banner.dismissible = state.dismissible
                banner.messageResId = state.messageResId
                banner.message = state.message
                banner.actionTextResId = state.actionTextResId
                banner.actionText = state.actionText
                banner.onActionClick = state.onActionClick
                banner.onShownListener = state.onShownListener
                banner.onDismissListener = state.onDismissListener

                // Builds the snackbar only when there is a parent view to attach it to.
                var snackbar: Snackbar? = null
                val parentView = banner.parentView
                if (parentView != null) {
                    // A resource id wins over plain text, and both null gives "". For example,
                    // messageResId null and message "Hi" shows "Hi".
                    val message = banner.messageResId?.let { banner.context.getString(it) }
                        ?: banner.message
                        ?: ""
                    // Only INDEFINITE stays on screen, and every other duration maps to
                    // LENGTH_SHORT.
                    val duration = when (banner.duration) {
                        ToastDuration.INDEFINITE -> Snackbar.LENGTH_INDEFINITE
                        else -> Snackbar.LENGTH_SHORT
                    }
                    val created = Snackbar.make(parentView, message, duration)
                    // The resource id again wins over plain text, and the result may be null.
                    val actionText = banner.actionTextResId?.let { created.context.getString(it) }
                        ?: banner.actionText
                    safeLet(actionText, banner.onActionClick, SnackbarActionHandler(created, actionText))
                    val anchorView = banner.anchorView
                    if (anchorView != null) {
                        created.setAnchorView(anchorView)
                    }
                    if (!banner.dismissible) {
                        // Non-dismissible banners get AppSnackbar's own swipe behaviour instead of
                        // the default one.
                        created.setBehavior(AppSnackbar.SnackbarSwipeBehavior())
                    }
                    created.addCallback(SnackbarCallback(banner))
                    snackbar = created
                }
                // Holds null when there was no parent view. Overwriting the reference does not
                // dismiss an earlier snackbar.
                banner.snackbar = snackbar
                snackbar?.show()
            }
        }
    }

    /**
     * With the default null, no banner is ever shown.
     */
    open fun getBannerParentView(): View? {
        return null
    }

    /**
     * With the default null, the snackbar stays unanchored.
     */
    open fun getBannerAnchorView(): View? {
        return null
    }

    /**
     * Called by the back callback registered for favourite editors.
     */
    open fun requestDismiss() {
        viewModel.requestDismiss()
    }
}
