package cards

import com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity

/**
 * Field injection for the add-payment-method (card) flow: the activity component implements it, and the activity's base casts
 * its generated component to it.
 */
interface AddCardActivityInjector {
    fun injectAddPaymentMethodFlowActivity(activity: AddPaymentMethodFlowActivity)
}
