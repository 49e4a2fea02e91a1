package app.address

import com.belronex.core.domain.model.address.DomainAddress
import result.ActionResult

/**
 * Keeps the address the user picked on an address search as one address of the booking being
 * made: the delivery form's pickup search and its destination search each get their own instance.
 * A null address (nothing picked) is a failure.
 */
fun interface SelectAddressUseCase {
    suspend fun invoke(address: DomainAddress?): ActionResult
}
