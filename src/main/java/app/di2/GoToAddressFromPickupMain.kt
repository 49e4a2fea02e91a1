/*
 * Passes the address field type to offerFlowController.goToAddressFromPickup; invoke suspends, so
 * callers need a coroutine.
 */
package app.di2

import com.belronex.core.presentation.AddressFieldType
import navigation.OfferFlowController

class GoToAddressFromPickupMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke(type: AddressFieldType) {
        offerFlowController.goToAddressFromPickup(type)
    }
}
