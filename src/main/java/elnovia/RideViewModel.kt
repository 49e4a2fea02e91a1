package elnovia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.PropertyViewModel
import app.ui.ViewModelBase
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.booking.R
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lookup.BookingLookupResult
import result.ActionResult
import source.BookingSource

/**
 * The call sheet of a ride in progress: call support, or the driver when the ride's booking gives
 * the driver's phone number.
 *
 * @property pickup the support row (the sheet's first line), always shown.
 * @property pickupPrependText the driver row, shown once the driver's number is known.
 * @property callSupport dials the support number; [dialNumber] dials a number.
 * @property onCallDismissed closes the sheet.
 */
class RideViewModel(
    application: Application,
    @JvmField val configuration: DispatcherRunner,
    private val bookingSource: BookingSource,
    @JvmField val callSupport: () -> ActionResult,
    @JvmField val dialNumber: (String) -> ActionResult,
    @JvmField val onCallDismissed: () -> Unit,
) : ViewModelBase(application) {

    @JvmField
    val pickup = MutableLiveData(PropertyViewModel(getAppString(R.string.elnoVia_call_support), true))

    @JvmField
    val pickupPrependText = MutableLiveData(PropertyViewModel<String>())

    /** The driver's phone number, once the ride's booking gives it. */
    @JvmField
    var driverPhoneNumber: String? = null

    /** Looks the driver's number up on the ride's booking. */
    fun start() {
        viewModelScope.launch(Dispatchers.IO) {
            val booking = (bookingSource.fetch() as? BookingLookupResult.Found)?.booking
            driverPhoneNumber = booking?.driver?.phoneNumber
            pickupPrependText.postValue(
                PropertyViewModel(getAppString(R.string.elnoVia_call_driver), driverPhoneNumber != null)
            )
        }
    }

    /** The sheet was cancelled (back press or a touch outside). */
    fun onDismiss() {
        onCallDismissed()
    }
}
