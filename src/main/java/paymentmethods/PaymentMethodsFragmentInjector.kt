package paymentmethods

import com.belronex.passengerapp.presentation.payments.AddPaymentMethodFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment
import com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.UserPaymentMethodListFragment

/**
 * Field injection for the payment method list and the add-payment-method screens of both flows: the fragment component implements it, and the fragment's base casts
 * its generated component to it.
 */
interface PaymentMethodsFragmentInjector {
    fun injectUserPaymentMethodListFragment(fragment: UserPaymentMethodListFragment)
    fun injectAddPaymentMethodFlowAddPaymentMethodFragment(fragment: AddPaymentMethodFlowAddPaymentMethodFragment)
    fun injectManagePaymentMethodsFlowAddPaymentMethodFragment(fragment: ManagePaymentMethodsFlowAddPaymentMethodFragment)
}
