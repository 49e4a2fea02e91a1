/*
 * Declares booking operations: fetching accounts as a list, clearing bookings and creating an
 * intent for a payment id.
 */
package app.datasource

import app.account.DomainAccount
import result.ActionResult
import app.result.Result

interface BookingDataSource {
    fun fetchBookings(): Result<List<DomainAccount>>
    fun clearBookings(): ActionResult
    fun createBookingIntent(paymentId: String): ActionResult
}
