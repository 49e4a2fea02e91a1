/*
 * Fetches drivers near one location. On success, each driver becomes a map point with a bearing
 * from its previous position. It stores the state and driver list on the view model and posts the
 * state. A failed result changes nothing.
 */
package pickup

import app.domain.address.DomainCoordinates
import app.result.Result
import app.event.Event
import app.map.DriverPoint
import app.geo.calculateBearing

class FetchDriversAroundMeCoroutine(
  private val viewModel: DriversAroundMeViewModelImpl,
  private val location: DomainCoordinates,
) {
  suspend operator fun invoke() {
    val result = viewModel.driversUseCase(location.latitude, location.longitude)
    if (result is Result.Success) {
      val newDrivers = result.value
      val oldDrivers = viewModel.drivers

      // Pair each driver with its previous position (if known) to derive a bearing
      val driverPoints = newDrivers.map { newDriver ->
        Pair(newDriver, oldDrivers?.firstOrNull { it.id == newDriver.id })
      }.map {
        val oldLatLng = it.second?.location?.coordinates
        val newLatLng = it.first.location?.coordinates

        // A bearing is computed only when the previous position is known and differs from the new
        // one. A newly seen driver or one that has not moved gets null.
        DriverPoint(
          it.first.id,
          it.first.location?.coordinates,
          if (oldLatLng != newLatLng){
            oldLatLng?.let { calculateBearing(it, newLatLng) }?.toFloat()
          } else {
            null
          }
        )

      }
      viewModel.state = DriversAroundMeState(driverPoints)
      // This list is saved so the next fetch can compare against it.
      viewModel.drivers = newDrivers

      viewModel.stateLiveData.postValue(Event(viewModel.state))
    }
  }
}
