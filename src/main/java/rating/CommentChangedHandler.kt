package rating

/** The rating comment changed: the submit button is worked out again. */
class CommentChangedHandler(private val viewModel: RatingViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.updateSubmitState()
    }
}
