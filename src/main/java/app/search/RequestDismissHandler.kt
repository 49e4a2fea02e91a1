/*
 * A function object that passes a dismiss request on to the view model's onDismiss.
 */
package app.search

internal class RequestDismissHandler(
    private val viewModel: SearchAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismiss()
    }
}
