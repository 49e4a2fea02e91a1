/*
 * Hosts the tips screen: it inflates the data-bound layout, hands it the view model, sets it as
 * content and then asks the view model to load the tips.
 */
package com.belronex.passengerapp.presentation.tips.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import bindings.ActivityTipsBinding
import com.sixfiveninetaxis.passengerapp.R
import tipmenu.TipsBaseActivity
import tipmenu.TipsViewModel

class TipsActivity : TipsBaseActivity<TipsViewModel>(TipsViewModel::class.java) {
    private lateinit var binding: ActivityTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, since setContentView below attaches the root.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_tips, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        viewModel.loadTips()
    }
}
