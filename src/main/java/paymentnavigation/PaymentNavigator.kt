package paymentnavigation

import app.navigation.FlowNavigator
import app.navigation.NavigationParams

/**
 * Opens the payment screens as flows of their own.
 */
class PaymentNavigator(private val flowNavigator: FlowNavigator) {

    /** The list of the user's payment methods, where one is added, chosen or removed. */
    fun openPaymentMethods(params: NavigationParams? = null) = flowNavigator.navigate(MANAGE_PAYMENT_METHODS, params)

    /** Adding a payment method (a sign-up pending one before its promotion applies). */
    fun openAddPaymentMethod(params: NavigationParams? = null) = flowNavigator.navigate(ADD_PAYMENT_METHOD, params)

    companion object {
        const val MANAGE_PAYMENT_METHODS = "com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity"
        const val ADD_PAYMENT_METHOD = "com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity"
    }
}
