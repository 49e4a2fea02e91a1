package rating

/** Runs when the booking load ends, however it ends: the submit button is worked out again. */
class LoadCallback(private val viewModel: RatingViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.updateSubmitState()
    }
}
