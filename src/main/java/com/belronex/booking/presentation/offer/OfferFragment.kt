package com.belronex.booking.presentation.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.compose.OfferScreen
import app.booking.databinding.OfferComposeBinding
import app.di3.BaseViewModelActivity
import booking.presentation.SharedViewModelFragment
import com.belronex.booking.presentation.BookingActivity
import com.sixfiveninetaxis.passengerapp.booking.R
import offer.BookingFormViewModel
import offer.OfferObserver

/**
 * The offer screen (nav_graph_booking_action_offer): the fare, the fleets and their offers, the payment
 * method, the options (notes, coupon, date, department) and the book button of the booking being made,
 * in the booking screen's sheet.
 */
internal class OfferFragment : SharedViewModelFragment<BookingFormViewModel>(BookingFormViewModel::class.java) {
    private lateinit var binding: OfferComposeBinding

    override fun getBannerAnchorView(): View? = (activity as? BaseViewModelActivity<*>)?.bannerAnchor()

    override fun getBannerParentView(): View? = (activity as? BaseViewModelActivity<*>)?.bannerParent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.composeView.setContent {
            // The sheet wraps its content: each new layout of the screen sets the sheet's height again.
            OfferScreen(viewModel) { (activity as? BookingActivity)?.applyFragmentSheetState() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.addressChangedEvent.observe(viewLifecycleOwner, OfferObserver(this, 0))
        viewModel.offerChangedEvent.observe(viewLifecycleOwner, OfferObserver(this, 1))
        viewModel.inputDialogEvent.observe(viewLifecycleOwner, OfferObserver(this, 2))
        bookingViewModel.markerSelectedEvent.observe(viewLifecycleOwner, OfferObserver(this, 3))
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    companion object {
        /** The index OfferObserver's branches read (kept from the decompiled observer); nothing else uses it. */
        const val DEFAULT_INDEX = 0
    }
}
