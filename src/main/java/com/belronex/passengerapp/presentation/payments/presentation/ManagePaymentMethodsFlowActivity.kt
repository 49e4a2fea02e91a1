package com.belronex.passengerapp.presentation.payments.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.di3.BaseActivityComponent
import app.di3.BaseScreenComponent
import app.di3.InjectedActivity
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.UserPaymentMethodListFragment
import com.sixfiveninetaxis.passengerapp.R
import paymentsui.ManagePaymentMethodsViewModel

/**
 * Hosts the manage payment methods flow (the passenger's payment methods, adding a card). Its view
 * model hands the params it was opened with to the flow's coordinator; the first screen is the list.
 */
class ManagePaymentMethodsFlowActivity :
    InjectedActivity<ManagePaymentMethodsViewModel>(ManagePaymentMethodsViewModel::class.java) {

    override fun inject(component: Any) =
        (component as BaseActivityComponent).injectManagePaymentMethodsFlowActivity(this)

    override fun injectFragment(fragment: Fragment) {
        val injector by lazy { fragmentComponent(fragment) as BaseScreenComponent }
        when (fragment) {
            is UserPaymentMethodListFragment -> injector.injectUserPaymentMethodListFragment(fragment)
            is ManagePaymentMethodsFlowAddPaymentMethodFragment ->
                injector.injectManagePaymentMethodsFlowAddPaymentMethodFragment(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.nav_host_fragment })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, UserPaymentMethodListFragment()).commit()
        }
        // Starts the flow once; a recreated activity keeps the screens it had.
        viewModel.refresh()
    }
}
