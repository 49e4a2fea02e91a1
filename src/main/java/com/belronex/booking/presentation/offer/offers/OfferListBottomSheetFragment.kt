package com.belronex.booking.presentation.offer.offers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.booking.offer.OfferListBottomSheetFragmentArgs
import app.booking.offer.OfferListViewModel
import app.di3.BaseViewModelSheet
import app.offer3.OfferCard
import app.offer3.OfferLiveCard
import app.theme.AppTheme

/**
 * The offers of one fleet (nav_graph_booking_action_offers, argument fleetId): the current offer on
 * top, then every offer of the fleet to choose from.
 */
class OfferListBottomSheetFragment :
    BaseViewModelSheet<OfferListViewModel>(OfferListViewModel::class.java) {

    private val args by navArgs<OfferListBottomSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewModel = getViewModel()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val offers = viewModel.offerItems.observeAsState(emptyList()).value
                    Column {
                        OfferLiveCard(liveData = viewModel.currentOfferLiveData)
                        offers.forEach { OfferCard(model = it) }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().load(args.fleetId)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back or a tap outside closes the list through the same callback as choosing an offer.
        getViewModel().requestDismiss()
    }
}
