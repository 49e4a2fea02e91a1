package address.ui

import analytics.events.SetDestinationSelectedPickupDestinationEvent
import app.ui.dispatchAction
import com.belronex.core.presentation.AddressFieldType

class FocusDestinationReference(
    private val receiver: AddressViewModel
) : (Any?) -> Unit {
    override fun invoke(addressFieldType: Any?) {
        // A non-AddressFieldType argument becomes null; the event is dispatched either way after
        // switchField runs.
        receiver.switchField(addressFieldType as? AddressFieldType)
        dispatchAction(
            receiver,
            receiver.resourceProvider,
            SetDestinationSelectedPickupDestinationEvent
        )
    }
}
