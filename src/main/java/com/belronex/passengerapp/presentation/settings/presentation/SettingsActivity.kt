/*
 * Hosts the settings screen. onCreate inflates the layout through data binding, makes the activity
 * the lifecycle owner so bound LiveData follows it, attaches the view model and shows the root
 * before calling load.
 */
package com.belronex.passengerapp.presentation.settings.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.settings.SettingsBaseActivity
import app.settings.SettingsViewModel
import com.belronex.passengerapp.databinding.SettingsBinding
import com.sixfiveninetaxis.passengerapp.R

class SettingsActivity : SettingsBaseActivity<SettingsViewModel>(SettingsViewModel::class.java) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, null, false)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        viewModel.load()
    }

    /**
     * Declared after onCreate but assigned in it, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding
}
