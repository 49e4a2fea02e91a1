/*
 * Shows active coupons with Compose instead of an inflated layout: the fragment returns a
 * ComposeView that renders CouponListContent from its view model. It loads data once the view
 * exists and calls onRetry on every resume.
 */
package com.belronex.passengerapp.presentation.coupon.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.coupon.list.ActiveCouponListViewModelImpl
import com.belronex.passengerapp.app.coupon.ui.CouponListContent
import com.belronex.passengerapp.presentation.coupon.presentation.CouponListFragment

class UserCouponListFragment : CouponListFragment<ActiveCouponListViewModelImpl>(ActiveCouponListViewModelImpl::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is discarded; only the ComposeView below becomes
        // this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CouponListContent(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because onResume follows onViewCreated, a first display runs load and then onRetry.
        viewModel.onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }

}
