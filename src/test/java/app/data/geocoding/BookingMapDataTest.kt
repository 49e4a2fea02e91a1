/*
 * Starts a local replacement backend for each test and reads through the app component's reverse
 * geocoder and drivers use case. The addresses and vehicles placed in the backend state decide
 * what each call returns, and the backend is stopped after each test.
 */
package app.data.geocoding

import app.di3.AppComponent
import app.result.Result
import backend.BackendReplacement
import com.belronex.passengerapp.PassengerAppApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the booking map reads from the server: the address at its centre and the free cars around. */
@RunWith(RobolectricTestRunner::class)
class BookingMapDataTest {

    private val backend = BackendReplacement.start()
    private val component = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMapCentreReadsAsTheNearestAddressAndNoneFarAwayIsAFailure() {
        backend.state.bookingMap.addAddress("Kungsgatan", "12", "11135", "Stockholm", "SE", 59.3360, 18.0640)
        backend.state.bookingMap.addAddress("Drottninggatan", "3", "11151", "Stockholm", "SE", 59.3290, 18.0660)
        // The point is 0.0001° of latitude from Kungsgatan and about 0.007° from Drottninggatan,
        // so Kungsgatan is the nearest.
        val address = runBlocking { component.reverseGeocoder().lookup(59.3361, 18.0642) } as Result.Success
        assertEquals("Kungsgatan 12, Stockholm", address.value.description)
        // The result carries the address's own coordinates, not the queried point.
        assertEquals(59.3360, address.value.coordinates!!.latitude, 1e-9)
        // A point far from both addresses yields a failure rather than the nearest one.
        assertTrue(runBlocking { component.reverseGeocoder().lookup(57.7, 11.97) } is Result.Failure)
    }

    @Test
    fun onlyTheCarsNearThePointAreListed() {
        backend.state.bookingMap.placeVehicle("d1", 59.3370, 18.0650)
        backend.state.bookingMap.placeVehicle("d2", 57.7000, 11.9700)
        // d1 is next to the queried point, while d2 sits far away and is left out.
        val drivers = runBlocking { component.getDriversUseCase()(59.3360, 18.0640) } as Result.Success
        assertEquals(listOf("d1"), drivers.value.map { it.id })
        assertEquals(18.0650, drivers.value.single().location!!.coordinates!!.longitude, 1e-9)
    }
}
