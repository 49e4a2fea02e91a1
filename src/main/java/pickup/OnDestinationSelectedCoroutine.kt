package pickup

import com.belronex.core.presentation.AddressFieldType

/**
 * Passes the destination field to the view model's address field handler.
 */
internal class OnDestinationSelectedCoroutine(private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        // Only the field type is passed here; no address value is given.
        viewModel.onAddressFieldChanged(AddressFieldType.DESTINATION)
    }
}
