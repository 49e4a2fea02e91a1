/*
 * Shows the details of one past booking with Compose. onViewCreated reads the booking id from the
 * navigation arguments and clears the header. With an id, it sets the loading state, clears the
 * summary and fetches the details on an IO coroutine. Without one, it goes straight to the error
 * state. Each time the fragment resumes, onResume asks the view model to refresh.
 */
package com.belronex.passengerapp.presentation.history.presentation.historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.favourites.ui.BookingDetails
import app.ui.LoadState
import historydetails.BaseHistoryDetailsFragment
import app.history.details.HistoryDetailsFragmentArgs
import app.history.details.HistoryDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryDetailsFragment(
) : BaseHistoryDetailsFragment(HistoryDetailsViewModel::class.java) {

    // The view model is kept in the hosting activity's store
    override fun provideViewModelStore(): ViewModelStore =
        requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                BookingDetails(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null id means the argument was absent, which leads to the error branch below.
        val historyId = navArgs<HistoryDetailsFragmentArgs>().value.bookingId
        viewModel.updateHeader(status = null, bookingTime = null)
        if (historyId != null) {
            viewModel.setLoadingState(2)
            // postValue applies the null summary later on the main thread, not at once.
            viewModel.summaryLiveData.postValue(null)
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared, not when this fragment's view is destroyed.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchHistoryDetails(historyId)
            }
        } else {
            viewModel.setLoadingState(LoadState.Error)
        }
    }
}
