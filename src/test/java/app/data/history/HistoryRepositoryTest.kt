/*
 * Seeds a local backend with a signed-in account's twelve completed bookings and one active
 * booking. It then reads the past history in two pages through the app component's history
 * repository. The second page index comes from the first page's size, and the two pages together
 * must give every completed booking once, newest first. The active booking is then read on its own
 * for its status and hour.
 */
package app.data.history

import app.di3.AppComponent
import app.text2.ServiceResult
import backend.BackendBooking
import backend.BackendReplacement
import booking.DomainBookingStatus
import com.belronex.passengerapp.PassengerAppApplication
import history.HistoryFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.signIn

/** The history pages the list asks for, and what a booking of the history reads as. */
@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest {

    private val backend = BackendReplacement.start()
    private val repository = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).historyRepository()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun pagesFollowOnWithoutGapsAndStatusesAndDatesAreRead() {
        // Bookings are stored under this account's id, so the repository, signed in as it, sees
        // them.
        val account = backend.signIn(backend.state.accountFor("personal", "pat@example.com", null))
        (1..12).forEach { day ->
            val id = "p$day"
            backend.state.bookings[id] = BackendBooking(id, account.id, "COMPLETED", "2026-11-%02dT10:00:00+01:00".format(day), "Home", "Work $day")
        }
        backend.state.bookings["x"] = BackendBooking("x", account.id, "PICKING_UP", "2026-12-16T09:00:00+01:00", "Home", "Gym")
        // The list asks for its next page from how many rows it holds (historylist.page.PAGE_SIZE a page)
        val first = runBlocking { repository.fetchBookings(HistoryFilter.PAST, 0) } as ServiceResult.Success
        // For example, with a page size of 10 and ten rows held, 10 / 10 asks for page 1.
        val second = runBlocking { repository.fetchBookings(HistoryFilter.PAST, first.items.size / historylist.page.PAGE_SIZE) } as ServiceResult.Success
        assertTrue(first.hasMore)
        assertEquals(false, second.hasMore)
        // The order is p12 down to p1, with none missing or repeated, and the active booking x is
        // not in the past list.
        assertEquals((12 downTo 1).map { "p$it" }, (first.items + second.items).map { it.id })
        val active = runBlocking { repository.fetchBooking("x") }
        assertEquals(DomainBookingStatus.PICKING_UP, (active as app.result.Result.Success).value.status)
        // The hour is the one written in the stored time, 9.
        assertEquals(9, active.value.date?.hour)
    }
}
