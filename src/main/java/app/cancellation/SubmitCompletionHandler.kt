package app.cancellation

/**
 * Runs once submitting a cancellation reason has ended (done, failed or cancelled): the sheet is
 * closed through the view model's dismiss action.
 */
class SubmitCompletionHandler(
    private val receiver: CancellationReasonListViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        receiver.requestDismiss()
    }
}
