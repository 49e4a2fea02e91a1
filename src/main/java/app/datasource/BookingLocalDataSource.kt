/*
 * Declares local storage for one current booking account, which can be saved, read back as a
 * Result, or cleared.
 */
package app.datasource

import app.account.DomainAccount
import result.ActionResult
import app.result.Result

interface BookingLocalDataSource {
    fun saveBooking(bookings: DomainAccount): ActionResult
    fun clearSavedBookings(): ActionResult
    fun getCurrentBooking(): Result<DomainAccount>
}
