package offer

/** Hands any error to the view model's error handling. */
class OnFetchErrorHandler(
    private val viewModel: BookingFormViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The throwable is discarded, so every error gets the same handling.
        viewModel.handleFetchError()
    }
}
