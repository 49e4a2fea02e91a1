/*
 * Builds the address search screen on a shared-view-model fragment, with subclasses choosing the
 * concrete address view model. onCreateView inflates a data-binding layout and fills four Compose
 * hosts (pickup search, destination search, toolbar and suggestions) from state held by the
 * inherited viewModel. It then binds that model into the layout. Dismissals from the
 * activity-scoped favourite actions model are passed on to the address model, and each resume asks
 * it to refresh.
 */
package address.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.di3.ViewModelFactory
import app.booking.databinding.FragmentAddressBinding
import app.cell.ObserveDetail
import app.cell.SearchScreen
import app.cell.renderAddressSuggestions
import app.favourite.FavouriteActionsViewModel
import app.theme.AppTheme
import booking.presentation.SharedViewModelFragment
import com.sixfiveninetaxis.passengerapp.booking.R
import util.hideKeyboard

abstract class AddressFragmentBase<T : AddressViewModel>(
    viewModelClass: Class<T>
) : SharedViewModelFragment<T>(viewModelClass) {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAddressBinding
    /**
     * Set by the booking activity's injection in onAttach, before favouriteActionsViewModel is
     * first read.
     */
    lateinit var favouritesViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>

    /**
     * Shared with the activity (the favourite actions sheet); first read by the dismiss observer
     * in onCreateView.
     */
    val favouriteActionsViewModel: FavouriteActionsViewModel by activityViewModels { favouritesViewModelFactory }

    /** Scrolling the suggestions puts the soft keyboard away. */
    private val scrollChangeListener = NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
        view.hideKeyboard()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<FragmentAddressBinding>(inflater, R.layout.fragment_address, container, false)
        binding.fragmentAddressPickup.setContent {
            AppTheme {
                SearchScreen(model = viewModel.pickupState)
            }
        }

        binding.fragmentAddressDestination.setContent {
            AppTheme {
                SearchScreen(model = viewModel.destinationState)
            }
        }

        binding.fragmentAddressToolbar.setContent {
            AppTheme {
                ObserveDetail(model = viewModel.toolbarState)
            }
        }

        binding.fragmentAddressDynamicContentContainer.setOnScrollChangeListener(scrollChangeListener)

        binding.fragmentAddressSuggestions.setContent {
            AppTheme {
                renderAddressSuggestions(viewModel.suggestionItems)
            }
        }

        // Tying the binding to the view lifecycle lets LiveData expressions in the layout update
        // only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addressViewModel = viewModel
        // Every dismiss event reports both edited and deleted as true, so the address model reacts
        // the same way whichever favourite action ran; the observer stops with the view.
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) {
            viewModel.onFavouriteActionStateChanged(isEdited = true, isDeleted = true)
        }
        bookingViewModel.onAddressViewCreated()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not only after creation.
        viewModel.refresh()
    }
}
