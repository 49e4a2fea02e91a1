/*
 * Broadcasts booking API events to every collector of events, without ever suspending the sender.
 */
package coordinator

import helpers.ApiEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** [ApiClient] whose events the booking screens collect from [events]. */
class BookingEventChannel : ApiClient {

    /**
     * With no collector an event is lost; up to 16 wait for slow collectors, and beyond that
     * tryEmit drops it.
     */
    private val _events = MutableSharedFlow<ApiEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<ApiEvent> = _events.asSharedFlow()

    override fun send(event: ApiEvent) {
        _events.tryEmit(event)
    }
}
