package bookingapi

import app.booking.api.BookingApi
import app.network.NetworkClient

/** Reads lists of bookings through the booking Api. */
class BookingListDataSource(
    private val client: NetworkClient<BookingApi>
) {

    /** The booking Api, bound to the current base URL. */
    val api: BookingApi
        get() = client.api
}
