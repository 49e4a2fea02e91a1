package destination

import com.belronex.core.domain.model.address.DomainAddress

/** Where a paired ride goes: the destination the user picked for the booking being finalized. */
interface DestinationRepository {

    /** Keeps [address] as the current booking's destination. */
    suspend fun saveDestination(address: DomainAddress?)
}
