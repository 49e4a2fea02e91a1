/*
 * Hosts the coupon management flow in a data-bound layout that shares this activity's lifecycle
 * and view model. It asks the view model to load only after the content view is set.
 */
package com.belronex.passengerapp.presentation.coupon.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import coupons.CouponsBaseActivity
import couponsui.CouponsViewModel
import com.sixfiveninetaxis.passengerapp.R
import com.sixfiveninetaxis.passengerapp.databinding.ActivityManageCouponsFlowBinding

class ManageCouponsFlowActivity :
    CouponsBaseActivity<CouponsViewModel>(CouponsViewModel::class.java) {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityManageCouponsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<ActivityManageCouponsFlowBinding>(
            layoutInflater, R.layout.activity_manage_coupons_flow, null, false
        ).apply {
            lifecycleOwner = this@ManageCouponsFlowActivity
            viewModel = this@ManageCouponsFlowActivity.viewModel
        }
        setContentView(binding.root)
        viewModel.load()
    }
}
