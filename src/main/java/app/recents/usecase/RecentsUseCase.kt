package app.recents.usecase

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The user's recent addresses, newest first, without repeats.
 */
interface RecentsUseCase {
    suspend fun fetchRecents(): Result<List<DomainAddress>>
}
