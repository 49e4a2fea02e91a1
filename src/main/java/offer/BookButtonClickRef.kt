/*
 * Wraps the view model's book-button handler as a plain function value.
 */
package offer

internal class BookButtonClickRef(
    private val viewModel: BookingFormViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBookButtonClick()
    }
}
