/*
 * A function value that runs the view model's onBookButtonClick each time it is invoked.
 */
package offer

internal class BookButtonRef(
    private val viewModel: BookingFormViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBookButtonClick()
    }
}
