/*
 * Onboarding screen that inflates its layout through data binding, binds it to
 * OnboardingViewModel, shows it and then starts the view model.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import bindings.OnboardingBinding
import com.sixfiveninetaxis.passengerapp.R
import onboarding.OnboardingBaseActivity
import onboarding.OnboardingViewModel

class OnboardingActivity :
    OnboardingBaseActivity<OnboardingViewModel>(OnboardingViewModel::class.java) {

    lateinit var binding: OnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_onboarding,
            null,
            false
        )
        // The lifecycle owner lets LiveData used in the layout update the bound views.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        viewModel.start()
    }
}
