package flowbase

import androidx.lifecycle.MutableLiveData
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The shared (activity-scoped) view model of a favourites flow: the address picked on the flow's
 * address screen is handed to it, so the later screens of the flow see it.
 */
interface BaseFlowViewModel {
    val selectedAddress: MutableLiveData<DomainAddress>
}
