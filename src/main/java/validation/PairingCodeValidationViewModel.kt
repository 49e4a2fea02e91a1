package validation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.EmptyLoadingState
import app.di3.PairPayCodeLoadingState
import app.di3.PairingCodeValidationInputEvent
import app.di3.PairingPaymentErrorEvent
import app.di3.PairingServiceErrorEvent
import app.di3.PairingTooManyAttemptsErrorEvent
import app.event.Event
import app.fare2.InlineErrorViewModel
import app.pairing.ValidatePairingInfoUseCase
import app.ui.PropertyViewModel
import app.ui.ViewModelBase
import app.ui.getAppString
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.presentation.ProgressState
import com.sixfiveninetaxis.passengerapp.R
import domain.pairing.PairingValidationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The pairing code step of a street-hail pairing: shows the chosen driver and vehicle, takes the
 * code the driver gives and checks it against the pairing intent. The binding reads the LiveData
 * fields directly, so they are JVM fields.
 */
internal class PairingCodeValidationViewModel(
    application: Application,
    private val validatePairingInfo: ValidatePairingInfoUseCase,
    private val onCodeValidated: () -> Unit,
    private val onDismiss: suspend () -> Unit,
) : ViewModelBase(application) {

    /** The typed code; the binding writes it back as the user types. */
    @JvmField val code = MutableLiveData("")
    @JvmField val codeLength = MutableLiveData(PAIRING_CODE_LENGTH)
    @JvmField val progressState = MutableLiveData(ProgressState.ENABLED)
    @JvmField val codeError = MutableLiveData<InlineErrorViewModel>()
    @JvmField val codeInputEnabled = MutableLiveData(true)
    @JvmField val driverDetails = MutableLiveData<PairingDriverDetailsState>()

    private var pairingIntentId: String? = null

    /** The check last started; a second tap while it runs does nothing. */
    private var validationJob: Job? = null

    /**
     * Takes the pairing chosen on the previous step (from the navigation arguments) and shows its
     * driver and vehicle.
     */
    fun setPairingInfo(pairingInfo: DomainPairingInfo, pairingIntentId: String) {
        this.pairingIntentId = pairingIntentId
        val vehicle = pairingInfo.vehicle
        val vehicleText = listOfNotNull(vehicle?.make, vehicle?.model, vehicle?.colour, vehicle?.plate)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        val driverName = pairingInfo.driver?.name
        driverDetails.value = PairingDriverDetailsState(
            deviceInfo = PropertyViewModel(vehicleText, vehicleText.isNotEmpty()),
            driverInfo = PropertyViewModel(driverName, !driverName.isNullOrEmpty()),
            imageUrl = pairingInfo.driver?.avatarUrl
        )
    }

    fun validateCode() {
        if (validationJob?.isActive == true) return
        val typedCode = code.value?.trim().orEmpty()
        val intentId = pairingIntentId ?: return
        // An earlier inline error is cleared as soon as a new check starts.
        codeError.value = null
        progressState.value = ProgressState.LOADING
        codeInputEnabled.value = false
        loadingState.value = Event(PairPayCodeLoadingState)
        validationJob = viewModelScope.launch(Dispatchers.IO) {
            val result = validatePairingInfo(typedCode, intentId)
            loadingState.postValue(Event(EmptyLoadingState))
            progressState.postValue(ProgressState.ENABLED)
            codeInputEnabled.postValue(true)
            validationJob = null
            onValidationResult(result)
        }
    }

    private fun onValidationResult(result: PairingValidationResult) {
        when (result) {
            is PairingValidationResult.Success -> {
                successEvent.postValue(Event(PairingCodeValidationInputEvent))
                onCodeValidated()
            }
            // A wrong code stays on this screen with the error under the input.
            is PairingValidationResult.Invalid -> {
                codeError.postValue(InlineErrorViewModel(getAppString(R.string.pair_pay_code_invalid_error)))
            }
            // The remaining outcomes end the pairing: their dialogs close the screen when dismissed.
            is PairingValidationResult.Service16 -> {
                dialogEvent.postValue(Event(PairingTooManyAttemptsErrorEvent(::requestDismiss)))
            }
            is PairingValidationResult.Service17 -> {
                dialogEvent.postValue(Event(PairingPaymentErrorEvent(::requestDismiss)))
            }
            is PairingValidationResult.Failed -> {
                dialogEvent.postValue(Event(PairingServiceErrorEvent(::requestDismiss)))
            }
        }
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            onDismiss()
        }
    }

    companion object {
        /** The input takes at most this many characters; the server decides whether a code is valid. */
        const val PAIRING_CODE_LENGTH = 6
    }
}
