package offer

import com.belronex.core.presentation.AddressFieldType
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine a marker tapped on the map launches while the offer shows (OfferObserver): the
 * address screen opens on the tapped address, keeping what the booking has. [continuation] is
 * unused.
 */
class AddressSelectionTask(
    private val viewModel: BookingFormViewModel,
    private val addressFieldType: AddressFieldType,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchFleetsDispatcher(addressFieldType, false)
    }
}
