package bookingserviceapi

import app.network.NetworkClient

/** Reaches the booking service on the server through its network client. */
class BookingServiceRemoteDataSource(
    private val client: NetworkClient<BookingServiceApi>?
) : BookingServiceDataSource {

    override val api: BookingServiceApi?
        get() = client?.api
}
