package coordinator

import helpers.ApiEvent

/** Tells the booking screens what happened to a request they are waiting on. */
interface ApiClient {
    fun send(event: ApiEvent)
}
