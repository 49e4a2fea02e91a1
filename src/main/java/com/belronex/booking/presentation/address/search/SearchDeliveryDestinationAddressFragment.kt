package com.belronex.booking.presentation.address.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.di3.ViewModelFactory
import app.favourite.FavouriteActionsViewModel
import app.search.BaseComposeFragment
import delivery2.SearchDeliveryDestinationViewModel

/**
 * Address search for the delivery form's destination: the shared Compose search screen over
 * SearchDeliveryDestinationViewModel.
 */
class SearchDeliveryDestinationAddressFragment :
    BaseComposeFragment<SearchDeliveryDestinationViewModel>(SearchDeliveryDestinationViewModel::class.java) {

    /**
     * Set by the booking activity's injection in onAttach, before favouriteActionsViewModel is
     * first read.
     */
    lateinit var favouritesViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>

    // The favourite actions sheet that a favourite row's actions open shares this activity-scoped
    // view model.
    val favouriteActionsViewModel: FavouriteActionsViewModel by activityViewModels { favouritesViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A favourite deleted from the actions sheet must leave the list, so the suggestions are
        // fetched again.
        favouriteActionsViewModel.dismissEvents.observe(viewLifecycleOwner) { viewModel.refresh() }
    }
}
