/*
 * Copies the cardholder name into the view model unchanged and copies it into the name field
 * state.
 */
package app.payments.addpaymentmethod

internal class NameChangeReference(
    private val receiver: AddPaymentMethodViewModel
) : (
    String) -> Unit {
    override fun invoke(name: String) {
        receiver.cardholderName = name
        receiver.nameFieldState.apply { value = value!!.copy(value = receiver.cardholderName) }
    }
}
