package com.belronex.passengerapp.presentation.payments.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.InjectedActivity
import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment
import com.sixfiveninetaxis.passengerapp.R
import paymentsui.AddPaymentMethodFlowViewModel

/**
 * Hosts the add payment method flow (the card form). Its view model hands the params it was opened
 * with to the flow's coordinator; its one screen is the card form.
 */
class AddPaymentMethodFlowActivity :
    InjectedActivity<AddPaymentMethodFlowViewModel>(AddPaymentMethodFlowViewModel::class.java) {

    override fun inject(component: Any) =
        (component as BaseActivityComponent).injectAddPaymentMethodFlowActivity(this)

    override fun injectFragment(fragment: Fragment) {
        if (fragment is AddPaymentMethodFlowAddPaymentMethodFragment) {
            (fragmentComponent(fragment) as BaseScreenComponent)
                .injectAddPaymentMethodFlowAddPaymentMethodFragment(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, AddPaymentMethodFlowAddPaymentMethodFragment()).commit()
        }
        // Starts the flow once; a recreated activity keeps the screens it had.
        viewModel.refresh()
    }
}
