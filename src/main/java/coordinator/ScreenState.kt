package coordinator

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/** Looks up the addresses of a booking's route. */
interface ScreenState {

    /** The route from [pickup] to [destination], as the address it resolves to. */
    suspend fun resolve(pickup: DomainAddress, destination: DomainAddress): Result<DomainAddress>

    /** The full address of [point]. */
    suspend fun fetch(point: DomainAddress): Result<DomainAddress>
}
