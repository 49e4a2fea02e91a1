package app.search

internal class SuggestionSelectedAction(
    private val viewModel: SearchAddressViewModel,
    private val suggestion: SuggestionItem,
) {
    suspend operator fun invoke() {
        // Details are fetched by id first; any non-success result is ignored and nothing is
        // selected.
        when (
            val result = viewModel.fetchDetailsUseCase.fetchDetails(suggestion.id)
        ) {
            is Result.Success -> viewModel.applySelectedAddress(result.address)
            else -> Unit
        }
    }
}
