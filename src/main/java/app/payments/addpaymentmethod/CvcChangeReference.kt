/*
 * Stores CVC edits of up to four characters and copies them into the field state. Longer input
 * keeps the previous CVC.
 */
package app.payments.addpaymentmethod

internal class CvcChangeReference(
    private val receiver: AddPaymentMethodViewModel
) : (
    String) -> Unit {
    override fun invoke(cvc: String) {
        receiver.cvc = if (cvc.length > 4) receiver.cvc else cvc
        receiver.cvcFieldState.apply { value = value!!.copy(value = receiver.cvc) }
    }
}
