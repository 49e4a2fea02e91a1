/*
 * Shows the About screen: it inflates a data-bound layout tied to this activity's view model,
 * makes the toolbar the action bar with an up arrow, gives the toolbar and three rows each an
 * AboutClickListener, and refreshes the view model every time the screen resumes.
 */
package com.belronex.passengerapp.presentation.about.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.about.AboutViewModel
import app.settings.SettingsBaseActivity
import com.sixfiveninetaxis.passengerapp.R
import com.sixfiveninetaxis.passengerapp.databinding.ActivityAboutBinding

class AboutActivity : SettingsBaseActivity<AboutViewModel>(AboutViewModel::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.inflate<ActivityAboutBinding>(
            layoutInflater, R.layout.activity_about, null, false
        ).apply {
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update the views.
            lifecycleOwner = this@AboutActivity
            viewModel = this@AboutActivity.viewModel
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The index selects which action the listener runs for this activity
        binding.toolbar.setNavigationOnClickListener(AboutClickListener(this, 0))
        binding.item1.root.setOnClickListener(AboutClickListener(this, 1))
        binding.item2.root.setOnClickListener(AboutClickListener(this, 2))
        binding.item3.root.setOnClickListener(AboutClickListener(this, 3))

        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

}
