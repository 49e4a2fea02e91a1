/*
 * Filters the repository's recent addresses: a failure passes through unchanged, while on success
 * entries with neither a non-blank description nor coordinates are dropped before repeats are
 * removed.
 */
package app.recents.usecase

import app.recents.data.RecentsRepository
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

class RecentsUseCaseImpl(
    private val recentsRepository: RecentsRepository
) : RecentsUseCase {

    /**
     * Repeats match on description and coordinates together; distinctBy keeps the first, so [A, B,
     * A] gives [A, B].
     */
    override suspend fun fetchRecents(): Result<List<DomainAddress>> =
        when (val recents = recentsRepository.fetchRecents()) {
            is Result.Failure -> recents
            // The same place can come back for several bookings: keep its newest entry only.
            is Result.Success -> Result.Success(
                recents.value
                    .filter { !it.description.isNullOrBlank() || it.coordinates != null }
                    .distinctBy { it.description to it.coordinates }
            )
        }
}
