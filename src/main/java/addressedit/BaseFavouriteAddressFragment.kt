package addressedit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.address.SearchScreen
import app.di3.BaseViewModelActivity
import app.di3.ViewModelFactory
import app.favourites.FavouriteAddressViewModel
import flowbase.BaseFlowViewModel

/**
 * Base of the address screen of a favourite being edited: the address search of the favourite,
 * whose picked address is handed to the flow's shared view model ([obtainViewModel]).
 */
abstract class BaseFavouriteAddressFragment<T : FavouriteAddressViewModel>(
    private val viewModelClass: Class<T>
) : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory<T>

    private val screenViewModel: T by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    fun getViewModel(): T = screenViewModel

    /** Reads the navigation arguments into this screen's view model. */
    abstract fun readArguments()

    /** The flow's shared view model, which receives the picked address. */
    abstract fun obtainViewModel(): BaseFlowViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as BaseViewModelActivity<*>).injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        readArguments()
        getViewModel().addressLiveData.observe(viewLifecycleOwner) { address ->
            if (address != null) obtainViewModel().selectedAddress.postValue(address)
        }
        return ComposeView(requireContext()).apply {
            setContent { SearchScreen(viewModel = getViewModel()) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().publishState()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }
}
