package address

import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** [AddressPicker] whose requests the booking screen collects from [requests] to open the picker. */
class AddressPickerRequests : AddressPicker {

    private val _requests = MutableSharedFlow<DomainAddress?>(extraBufferCapacity = 1)
    val requests: SharedFlow<DomainAddress?> = _requests.asSharedFlow()

    override fun show(desiredAddress: DomainAddress?) {
        _requests.tryEmit(desiredAddress)
    }
}
