package favouriteedit

import android.content.Context
import android.os.Bundle
import android.view.View
import app.events.observeDialogEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di3.BaseViewModelActivity
import app.di3.ViewModelFactory
import app.ui.ViewModelBase

/**
 * Base of the edit favourite screen: its own view model comes from the injected factory
 * ([getViewModel]); the subclass keeps the flow's shared view model under its own name.
 */
abstract class BaseAlreVelFragment<T : ViewModelBase>(private val viewModelClass: Class<T>) : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory<T>

    private val screenViewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    fun getViewModel(): T = screenViewModel

    /** The screen's own view model, under the name the delete confirmation reads. */
    @get:JvmName("screenViewModel")
    val viewModel: T get() = screenViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    /** The view model's dialogs (such as the delete confirmation) show while the view lives. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenViewModel.observeDialogEvent(context, viewLifecycleOwner)
    }
}
