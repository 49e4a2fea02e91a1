package com.belronex.passengerapp.presentation.payments.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.BaseViewModelActivity
import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment
import com.sixfiveninetaxis.passengerapp.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import paymentsui.AddPaymentMethodFlowViewModel

/**
 * Hosts the add payment method flow (the card form). Its view model hands the params it was opened
 * with to the flow's coordinator, which shows the card form.
 */
class AddPaymentMethodFlowActivity :
    BaseViewModelActivity<AddPaymentMethodFlowViewModel>(AddPaymentMethodFlowViewModel::class.java),
    GeneratedComponentManagerHolder {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Runs before super.onCreate (see BaseViewModelActivity); injects once per instance. */
    override fun injectActivity() {
        if (injected) return
        injected = true
        (generatedComponent() as BaseActivityComponent).injectAddPaymentMethodFlowActivity(this)
    }

    override fun injectFragment(fragment: Fragment) {
        if (fragment is AddPaymentMethodFlowAddPaymentMethodFragment) {
            (FragmentComponentManager(fragment).generatedComponent() as BaseScreenComponent)
                .injectAddPaymentMethodFlowAddPaymentMethodFragment(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        // Starts the flow once; a recreated activity keeps the screens it had.
        viewModel.refresh()
    }
}
