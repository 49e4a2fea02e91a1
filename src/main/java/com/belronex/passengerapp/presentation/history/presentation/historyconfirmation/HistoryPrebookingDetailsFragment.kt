/*
 * Shows one prebooking's details with Compose. onCreateView returns a ComposeView that renders the
 * view model through showScreen. Once the view exists, onViewCreated reads the booking id from the
 * navigation arguments, stores it on the view model and starts the load.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.favourites.ui.showScreen
import historyprebooking.BasePrebookingDetailsFragment
import prebooking2.HistoryPrebookingDetailsViewModel
import prebooking2.HistoryPrebookingDetailsFragmentArgs as PrebookingDetailsFragmentArgs

class HistoryPrebookingDetailsFragment(
) : BasePrebookingDetailsFragment(HistoryPrebookingDetailsViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                showScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navArgs is a lazy delegate, so the fragment's arguments bundle is first read when args
        // is used on the next line.
        val args by navArgs<PrebookingDetailsFragmentArgs>()
        // The id is stored before the load call, which takes no argument of its own.
        viewModel.bookingId = args.bookingId
        viewModel.loadPrebookingDetails()
    }
}
