/*
 * Routes a query to one of two use cases depending on whether it is blank, and reduces a
 * successful suggestions result to its addresses.
 */
package app.presentation.search.delegates

import android.app.Application
import app.domain.address.suggestions.FetchAddressSuggestionsUseCase
import app.presentation.search.AddressSearchDelegate
import app.recents.usecase.RecentsUseCase
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Suggestions for the typed text; before anything is typed (blank query) the recent addresses are
 * offered instead.
 */
class AddressSuggestionsDelegate(
    private val application: Application,
    private val fetchAddressSuggestionsUseCase: FetchAddressSuggestionsUseCase,
    private val fetchRecentsUseCase: RecentsUseCase,
) : AddressSearchDelegate {

    override suspend fun search(query: String): Result<List<DomainAddress>> =
        if (query.isBlank()) {
            // Whitespace-only text counts as blank, so it shows recents too.
            fetchRecentsUseCase.fetchRecents()
        } else {
            // The query is trimmed first, so "  Main St " is sent as "Main St". A Failure is
            // passed on unchanged.
            when (val suggestions = fetchAddressSuggestionsUseCase(query.trim())) {
                is Result.Failure -> suggestions
                is Result.Success -> Result.Success(suggestions.value.suggestions.map { it.address })
            }
        }
}
