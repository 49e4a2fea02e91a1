package payment

import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity

/**
 * Field injection for the manage-payment-methods flow: the activity component implements it, and the activity's base casts
 * its generated component to it.
 */
interface PaymentActivityInjector {
    fun injectManagePaymentMethodsFlowActivity(activity: ManagePaymentMethodsFlowActivity)
}
