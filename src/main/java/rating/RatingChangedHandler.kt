package rating

/** The user moved the rating bar: the bar model is posted again with the new rating. */
class RatingChangedHandler(private val viewModel: RatingViewModel) : (Float) -> Unit {
    override fun invoke(rating: Float) {
        viewModel.rating.value?.let { viewModel.rating.postValue(it.copy(rating = rating)) }
    }
}
