package app.presentation.search

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * One source of addresses for the address search screen (typed suggestions, recent addresses,
 * favourites). A blank [query] asks for what the source offers before anything is typed.
 */
interface AddressSearchDelegate {
    suspend fun search(query: String): Result<List<DomainAddress>>
}
