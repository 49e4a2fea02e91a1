/*
 * Bottom sheet that binds a RideViewModel to a two-text layout and sets a click listener on each
 * text view. The view model is started each time the view is created, and it gets onDismiss when
 * the sheet is cancelled.
 */
package com.belronex.booking.presentation.elnovia.presentation.driverdetails.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.databinding.TextPairBinding
import elnovia.RideViewModel
import elnovia.ElnoViaCallClickListener
import app.di3.BaseViewModelSheet
import com.sixfiveninetaxis.passengerapp.booking.R

class ElnoViaCallBottomSheetFragment :
    BaseViewModelSheet<RideViewModel>(RideViewModel::class.java) {

    /**
     * Android calls onCancel only when the dialog is cancelled, for example by the back button or
     * a tap outside it; a programmatic dismiss() does not reach the view model's onDismiss here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        cancellationState: Bundle?
    ): View {
        val binding: TextPairBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_ride_tracking_call_bottom_sheet,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(getViewModel())
        // Both views use the same listener class, and the integer argument (0 for the subtitle, 1
        // for the title) tells the two instances apart.
        binding.subtitleView.setOnClickListener(ElnoViaCallClickListener(this, 0))
        binding.titleView.setOnClickListener(ElnoViaCallClickListener(this, 1))
        getViewModel().start()
        return binding.root
    }
}
