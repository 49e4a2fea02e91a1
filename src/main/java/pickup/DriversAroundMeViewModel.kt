/*
 * Contract for a view model that follows nearby drivers: callers set a location, refresh, stop or
 * clear it, and observe state through LiveData events.
 */
package pickup

import androidx.lifecycle.MutableLiveData
import app.domain.address.DomainCoordinates
import app.event.Event

interface DriversAroundMeViewModel {

    val state: DriversAroundMeState
    val stateLiveData: MutableLiveData<Event<DriversAroundMeState>>

    fun setLocation(location: DomainCoordinates)

    fun clear()

    fun refresh()
    fun stop()
}
