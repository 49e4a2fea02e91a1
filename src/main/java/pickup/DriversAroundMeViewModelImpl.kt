/*
 * Polls for drivers near a location. setLocation stores the coordinates and starts a Timer that
 * launches FetchDriversAroundMeCoroutine on each tick, skipping a tick while the previous fetch is
 * still running. That fetch writes state and drivers back into this object and posts the new
 * state. stop cancels the job and the timer, and onCleared calls it. clear empties the posted
 * state and forgets location and drivers but leaves the timer running.
 */
package pickup

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.address.DomainCoordinates
import app.domain.booking.DomainDriver
import app.domain.driver.GetDriversUseCase
import app.event.Event
import app.ui.ViewModelBase
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DriversAroundMeViewModelImpl(
  application: Application,
  val driversUseCase: GetDriversUseCase
) : ViewModelBase(application), DriversAroundMeViewModel {

  private var location: DomainCoordinates? = null
  var timer: Timer? = null
  var fetchJob: Job? = null

  override var state: DriversAroundMeState = DriversAroundMeState(emptyList())
  override var stateLiveData: MutableLiveData<Event<DriversAroundMeState>>
    = MutableLiveData<Event<DriversAroundMeState>>()

  /**
   * Holds the drivers from the previous fetch and is used to derive bearings; when it is null
   * there are no earlier positions, so every bearing is null.
   */
  var drivers: List<DomainDriver>? = null

  override fun setLocation(location: DomainCoordinates) {
    this.location = location
    schedulePolling()
  }

  override fun clear() {
    val state = DriversAroundMeState(emptyList())
    stateLiveData.postValue(Event(state))

    location = null
    drivers = null
  }

  fun schedulePolling() {
    // This value gates the start; each tick uses the latest location, or this one after clear().
    val location = location ?: return

    // An existing timer is reused, so repeated setLocation or refresh calls only update location.
    if (timer == null) {
      timer = Timer().apply {
        // The first run starts at once (delay 0), then repeats every 10 * 1000 ms = 10 s.
        scheduleAtFixedRate(object : TimerTask() {
          override fun run() {
            if (fetchJob == null || fetchJob?.isCompleted == true) {
              fetchJob = viewModelScope.launch(Dispatchers.Default) {
                FetchDriversAroundMeCoroutine(this@DriversAroundMeViewModelImpl, this@DriversAroundMeViewModelImpl.location ?: location)()
              }
            }
          }
        }, 0, 10 * DateUtils.SECOND_IN_MILLIS)
      }
    }
  }

  override fun refresh() {
    schedulePolling()
  }

  override fun stop() {
    fetchJob?.cancel()
    timer?.cancel()
    // Clearing the field lets the next schedulePolling build a new Timer, because a cancelled
    // Timer cannot be scheduled again.
    timer = null
  }

  override fun onCleared() {
    stop()
    super.onCleared()
  }
}
