package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.ViewModelBase
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * Choosing the pickup time of a ride booked for later. A time is accepted from [MIN_LEAD] ahead
 * up to [MAX_AHEAD]; [pickupTime] holds the accepted one, [isTimeValid] whether the last choice was
 * accepted.
 */
class PrebookingViewModel(application: Application) : ViewModelBase(application) {

    val pickupTime = MutableLiveData<ZonedDateTime?>()
    val isTimeValid = MutableLiveData<Boolean>()

    fun selectTime(time: ZonedDateTime, now: ZonedDateTime = ZonedDateTime.now()) {
        val valid = !time.isBefore(now.plus(MIN_LEAD)) && !time.isAfter(now.plus(MAX_AHEAD))
        isTimeValid.value = valid
        if (valid) pickupTime.value = time
    }

    fun clear() {
        pickupTime.value = null
        isTimeValid.value = false
    }

    companion object {
        val MIN_LEAD: Duration = Duration.ofMinutes(30)
        val MAX_AHEAD: Duration = Duration.ofDays(30)
    }
}
