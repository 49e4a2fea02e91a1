/*
 * Hosts the history screen: onCreate inflates the data-binding layout, binds it to the activity's
 * view model, shows its root view and then asks the view model to load the history.
 */
package com.belronex.passengerapp.presentation.history.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.sixfiveninetaxis.passengerapp.R
import databinding.ActivityHistoryBinding
import history.BaseHistoryActivity
import app.history.HistoryFlowViewModel

class HistoryActivity : BaseHistoryActivity(HistoryFlowViewModel::class.java) {

    lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_history,
            null, false
        )
        // Giving the binding a lifecycle owner lets LiveData used in the layout's expressions
        // update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        viewModel.loadHistory()
    }
}
