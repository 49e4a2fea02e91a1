package com.belronex.booking.presentation.offer.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.coupon.list.ActiveCouponListViewModelImpl
import com.belronex.passengerapp.app.coupon.ui.CouponListContent
import com.belronex.passengerapp.presentation.coupon.presentation.CouponListFragment

/**
 * The passenger's active coupons opened from the offer screen (nav_graph_offer_action_coupons): the same
 * list and promo code field as in the manage coupons flow; its view model's dismiss callback takes the
 * booking back to the offer.
 */
class OfferCouponListFragment :
    CouponListFragment<ActiveCouponListViewModelImpl>(ActiveCouponListViewModelImpl::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { CouponListContent(viewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Coupons are fetched for each new view; a code applied here is listed on top at once.
        viewModel.load()
    }
}
