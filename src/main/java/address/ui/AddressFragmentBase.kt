package address.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.databinding.FragmentAddressBinding
import app.cell.ObserveDetail
import app.cell.SearchScreen
import app.cell.renderAddressSuggestions
import app.favourite.FavouriteActionsViewModel
import app.theme.AppTheme
import booking.presentation.SharedViewModelFragment
import com.sixfiveninetaxis.passengerapp.booking.R

abstract class AddressFragmentBase<T : AddressViewModel>(
    viewModelClass: Class<T>
) : SharedViewModelFragment<T>(viewModelClass) {

    lateinit var binding: FragmentAddressBinding
    /**
     * Must be assigned before onCreateView runs, because the dismiss observer below reads it.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base result is discarded; the view returned is always the binding's root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false)
        binding.pickupView.setContent {
            AppTheme {
                SearchScreen(searchState = viewModel.pickupState)
            }
        }

        binding.destinationView.setContent {
            AppTheme {
                SearchScreen(searchState = viewModel.destinationState)
            }
        }

        binding.toolbarView.setContent {
            AppTheme {
                ObserveDetail(detailState = viewModel.toolbarState)
            }
        }

        binding.dynamicContentContainer.setOnScrollChangeListener(scrollChangeListener)

        binding.suggestionsView.setContent {
            AppTheme {
                viewModel.suggestionItems.renderAddressSuggestions()
            }
        }

        // Binding observers follow the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addressViewModel = viewModel
        // Tied to the view lifecycle so a recreated view doesn't pile up duplicate observers.
        // Every dismiss counts as both an edit and a delete.
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) {
            viewModel.onFavouriteActionStateChanged(isEdited = true, isDeleted = true)
        }
        bookingViewModel.onAddressViewCreated()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from another screen.
        viewModel.refresh()
    }
}
