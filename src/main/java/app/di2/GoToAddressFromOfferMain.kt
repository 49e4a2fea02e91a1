/*
 * Passes the field type and reset flag to offerFlowController.goToAddressFromOffer; invoke
 * suspends, so callers need a coroutine.
 */
package app.di2

import com.belronex.core.presentation.AddressFieldType
import navigation.OfferFlowController

class GoToAddressFromOfferMain(
    private val offerFlowController: OfferFlowController
) {
    suspend operator fun invoke(type: AddressFieldType, reset: Boolean) {
        offerFlowController.goToAddressFromOffer(type, reset)
    }
}
