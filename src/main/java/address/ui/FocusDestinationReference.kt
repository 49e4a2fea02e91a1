/*
 * Moves focus in the view model to the given field, then logs that the destination was selected.
 * An argument that is not an AddressFieldType becomes null through the safe cast before
 * switchField receives it.
 */
package address.ui

import analytics.events.SetDestinationSelectedPickupDestinationEvent
import app.ui.dispatch
import com.belronex.core.presentation.AddressFieldType

class FocusDestinationReference(
    private val receiver: AddressViewModel
) : (Any?) -> Unit {
    override fun invoke(addressFieldType: Any?) {
        receiver.switchField(addressFieldType as? AddressFieldType)
        receiver.dispatch(
            receiver.resourceProvider,
            SetDestinationSelectedPickupDestinationEvent
        )
    }
}
