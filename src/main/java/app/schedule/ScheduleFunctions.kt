package app.schedule

import org.threeten.bp.ZonedDateTime
import result.ActionResult
import result.NavigationResult

/**
 * Opens a date picker on the first time that offers the days up to the second one; the picked day
 * keeps the first time's time of day (PlaceBookingCoordinator.goToDatePicker).
 */
typealias FetchFunction = suspend (ZonedDateTime, ZonedDateTime) -> NavigationResult<ZonedDateTime>

/** Opens a time picker on the given time; the picked hour and minute replace its own (PlaceBookingCoordinator.goToTimePicker). */
typealias SaveFunction = suspend (ZonedDateTime) -> NavigationResult<ZonedDateTime>

/** Keeps the picked pickup time on the booking being made; null books it for as soon as possible. */
fun interface DeleteFunction {
    suspend fun execute(pickupTime: ZonedDateTime?): ActionResult
}
