package app.booking.remote

import app.booking.api.BookingApi
import app.network.NetworkClient

/** The bookings on the server, through [networkClient]'s [BookingApi]. */
class BookingRemoteDataSource(
    private val networkClient: NetworkClient<BookingApi>
)
