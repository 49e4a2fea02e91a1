/*
 * Checks the notes and custom-fields dialog view models against in-memory stores. The notes model
 * loads the current booking's note. On submit it trims the typed text, saves it on that booking
 * and calls its close lambda. The custom-fields model reports GenericErrorState and closes when no
 * fields are kept, and otherwise writes the trimmed typed values back before closing. Close calls
 * are counted to show that each path ends its dialog once.
 */
package app.booking

import android.app.Application
import android.os.Looper
import app.booking.customfields.CustomField
import app.booking.customfields.CustomFieldViewModel
import app.booking.memory.InMemoryBookingDataSource
import app.booking.notes.NotesViewModel
import app.data.memory.InMemoryValueRepository
import app.di3.GenericErrorState
import app.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offer screen's notes and custom-fields dialogs: what they read, keep and report. */
@RunWith(RobolectricTestRunner::class)
class OfferDialogsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds (the view models save on a background dispatcher), for at most 5 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assert(done())
    }

    @Test
    fun theNoteIsReadFromAndSavedOnTheCurrentBooking() {
        val bookings = InMemoryBookingDataSource()
        runBlocking { bookings.save(Booking2(id = "b1", notes = "Gate 2")) }
        var closed = 0
        // The second lambda counts closes; the first is left empty.
        val notes = NotesViewModel(app, bookings, {}, { closed++ })
        notes.load()
        waitFor { notes.notes.text.value == "Gate 2" }

        // Surrounding spaces are trimmed on save: "  Blue door " is stored as "Blue door".
        notes.notes.text.value = "  Blue door "
        notes.submit()
        waitFor { closed == 1 }
        assertEquals("Blue door", runBlocking { (bookings.getBooking() as Result.Success).value.notes })
    }

    @Test
    fun customFieldsKeepTheTypedValuesOrShowTheErrorWhenThereAreNone() {
        val kept = InMemoryValueRepository<List<CustomField>>()
        var closed = 0
        val empty = CustomFieldViewModel(app, kept, {}, { closed++ })
        // With no fields kept, loading reports the error and closes at once, so no wait on the
        // looper is needed.
        empty.load()
        assertSame(GenericErrorState, empty.dialogEvent.value?.peekContent())
        assertEquals(1, closed)

        kept.set(listOf(CustomField("c1", "Cost centre"), CustomField("c2", "Project")))
        val fields = CustomFieldViewModel(app, kept, {}, { closed++ })
        fields.load()
        // Index 0 is c1, so " 4711 " is stored trimmed; c2 is never typed into and keeps its
        // default value.
        fields.onValueChanged(0, " 4711 ")
        fields.submit()
        assertEquals(listOf(CustomField("c1", "Cost centre", "4711"), CustomField("c2", "Project")), kept.get())
        // The count runs across both view models: one close from the empty one and one from
        // submit.
        assertEquals(2, closed)
    }
}
