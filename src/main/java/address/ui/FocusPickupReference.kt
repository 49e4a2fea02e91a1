/*
 * Moves focus to the given field and then logs that pickup was selected. A value that is not an
 * AddressFieldType reaches switchField as null because of the safe cast.
 */
package address.ui

import analytics.events.SetPickupSelectedPickupDestinationEvent
import app.ui.dispatch
import com.belronex.core.presentation.AddressFieldType

class FocusPickupReference(
    private val receiver: AddressViewModel
) : (Any?) -> Unit {
    override fun invoke(addressFieldType: Any?) {
        receiver.switchField(addressFieldType as? AddressFieldType)
        receiver.dispatch(
            receiver.resourceProvider,
            SetPickupSelectedPickupDestinationEvent
        )
    }
}
