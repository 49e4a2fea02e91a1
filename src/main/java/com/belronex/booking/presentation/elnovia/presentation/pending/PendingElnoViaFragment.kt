/*
 * Inflates the pending ride layout with data binding and gives it the shared view model, so
 * everything the screen shows comes from bindings on PendingElnoViaViewModel, not from code here.
 */
package com.belronex.booking.presentation.elnovia.presentation.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.databinding.PendingElnoViaBinding
import booking.presentation.SharedViewModelFragment
import com.sixfiveninetaxis.passengerapp.booking.R
import pendingride.PendingElnoViaViewModel

/**
 * Pending ride tracking screen, shown while the ride's state is looked up before the tracking
 * screen for that state opens.
 */
internal class PendingElnoViaFragment :
    SharedViewModelFragment<PendingElnoViaViewModel>(PendingElnoViaViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's view is discarded; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: PendingElnoViaBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_pending_ride_tracking,
                container,
                false
            )
        // Without the view's lifecycle owner, LiveData used in the layout's bindings would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }
}
