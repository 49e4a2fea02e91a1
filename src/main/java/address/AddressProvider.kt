package address

import app.result.Result

/**
 * The pickup and destination of the booking being made, as the delivery order form shows them.
 */
interface AddressProvider {
    suspend fun fetchAddresses(): Result<BookingAddresses>
}
