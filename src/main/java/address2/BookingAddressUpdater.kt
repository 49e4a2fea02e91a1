/*
 * Contract for setting one address field on the current booking and reporting the outcome as an
 * ActionResult.
 */
package address2

import result.ActionResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType

interface BookingAddressUpdater {
    suspend fun updateAddress(addressType: AddressFieldType, address: DomainAddress): ActionResult
}
