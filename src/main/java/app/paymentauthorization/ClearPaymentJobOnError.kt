/*
 * Clears the view model's paymentJob when that job ends, for any cause, so a later poll can launch
 * another.
 */
package app.paymentauthorization

class ClearPaymentJobOnError(private val viewModel: PaymentAuthorizationViewModel) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        viewModel.paymentJob = null
    }
}
