/*
 * Looks up the current booking through the view model's pairingRepository and turns the result
 * into screen state. On success it posts two values: a driver card with the avatar, a fixed first
 * line and styled driver text to getButtonEnabledState, and a DeviceInfo of per-field values to
 * getBookingRecommendationAlert. On failure it posts a one-shot error dialog whose dismissal
 * resets state and retries payment. Every update uses postValue, so run can be called from a
 * background coroutine.
 */
package pairing.finalization

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.di3.GenericDialogErrorEvent
import app.ui.PropertyViewModel as PropertyState
import app.ui.buildBoldSpan
import app.ui.getAppString
import app.ui.getFormattedString
import app.vehicle.VehicleFormatter
import com.sixfiveninetaxis.passengerapp.R
import app.result.Result
import app.event.Event
import options.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the current booking and posts the details about the driver and vehicle to display.
 */
class FetchCurrentBookingCoroutine(
    private val viewModel: PairingFinalizationViewModelImpl,
) {
    suspend fun run() {
        val result = viewModel.pairingRepository.getCurrentBooking()
        // Only a successful lookup posts driver and vehicle details; without a current booking a
        // dialog is shown.
        if (result is Result.Success) {
            val pairingBooking = result.value

            val driver = pairingBooking.driver
            val vehicle = pairingBooking.vehicle

            // Null when the booking has no vehicle, which sends the driver text down its
            // fallbacks.
            val vehicleDescription = vehicle?.let {
                VehicleFormatter.format(it, viewModel.getApplication<Application>())
            }
            val driverName = driver?.name
            // Driver name in bold, followed by the vehicle description when there is one
            val driverInfo = driverName?.let { name ->
                vehicleDescription?.let {
                    // The bold range is always 0 to name.length; with the name "Sam" the first 3
                    // characters of the formatted text are bold. With no name the text is the
                    // plain vehicle description, or null if both are missing.
                    buildBoldSpan(
                        viewModel.getFormattedString(R.string.pairing_full_driver_info_format, name, it),
                        0,
                        name.length
                    )
                } ?: buildBoldSpan(name, 0, name.length)
            } ?: vehicleDescription

            viewModel.getButtonEnabledState().postValue(
                PairingDriverDetailsViewModel(
                    imageUrl = driver?.avatarUrl,
                    line1 = viewModel.getAppString(R.string.pair_pay_offer_driver_card_paired_input),
                    line2 = driverInfo
                )
            )
            // Each PropertyState's flag is true only for a non-null, non-empty value; for example,
            // a plate of "" gives false.
            viewModel.getBookingRecommendationAlert().postValue(
                DeviceInfo(
                    colour = PropertyState(vehicle?.colour, !vehicle?.colour.isNullOrEmpty()),
                    driverName = PropertyState(driver?.name, !driver?.name.isNullOrEmpty()),
                    make = PropertyState(vehicle?.make, !vehicle?.make.isNullOrEmpty()),
                    plate = PropertyState(vehicle?.plate, !vehicle?.plate.isNullOrEmpty()),
                )
            )
        } else if (result is Result.Failure) {
            // The dialog is wrapped in Event so it is handled once. Dismissing it resets state
            // before launching onRetryPayment on the IO dispatcher in viewModelScope.
            viewModel.dialogEvent.postValue(
                Event(
                    GenericDialogErrorEvent(
                        onDismiss = {
                            viewModel.resetState()
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.onRetryPayment()
                            }
                        }
                    )
                )
            )
        }
    }
}
