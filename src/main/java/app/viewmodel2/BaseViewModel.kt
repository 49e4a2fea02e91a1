package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dispatch.SecondaryDispatcher
import app.event.Event
import app.format.DateFormatter
import app.schedule.DeleteFunction
import app.schedule.FetchFunction
import app.schedule.SaveFunction
import result.ActionResult
import result.NavigationResult
import app.result.Result
import app.ui.ViewModelBase
import app.di3.GenericDialogErrorEvent
import app.usecase.UpdateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime

abstract class BaseViewModel(
    application: Application,
    private val primaryDispatcher: DateFormatter,
    private val secondaryDispatcher: DateFormatter,
    private val mainAction: FetchFunction,
    private val pollAction: SaveFunction,
    private val updateUseCase: UpdateUseCase,
    private val dataSource: SecondaryDispatcher,
    private val bookingRepository: DeleteFunction,
    private val successAction: () -> Unit,
    private val cleanupAction: () -> Unit
) : ViewModelBase(application) {

    /** The picked pickup date and time, as [primaryDispatcher] and [secondaryDispatcher] write them. */
    val titleLiveData = MutableLiveData<String>()
    val subtitleLiveData = MutableLiveData<String>()
    protected val loadingLiveData = MutableLiveData<Boolean>()

    /** The picked pickup time; set once the kept time (or the earliest allowed) is read. */
    protected lateinit var request: ZonedDateTime

    override fun requestDismiss() {
        cleanupAction()
    }

    abstract val titleText: LiveData<String>
    abstract val subtitleText: LiveData<String>

    init {
        loadPickupTime()
    }

    /** Starts from the pickup time kept on the booking, or the earliest allowed when none is (or it has passed). */
    private fun loadPickupTime() {
        viewModelScope.launch(Dispatchers.IO) {
            val kept = (updateUseCase.pickupTime() as? Result.Success)?.value
            show(kept?.takeIf { !it.isBefore(dataSource.earliest()) } ?: dataSource.earliest())
        }
    }

    /** Picks another day between the earliest and the latest allowed; the time of day stays. */
    fun showDatePicker() = pick { mainAction(it, dataSource.latest()) }

    /** Picks another time of the picked day. */
    fun showTimePicker() = pick { pollAction(it) }

    /** Back to the earliest pickup time allowed. */
    fun resetTime() = show(dataSource.earliest())

    private fun pick(picker: suspend (ZonedDateTime) -> NavigationResult<ZonedDateTime>) {
        if (!::request.isInitialized) return
        viewModelScope.launch {
            val picked = picker(request) as? NavigationResult.Success ?: return@launch
            when {
                // A time already past (or beyond the window) is refused and the picked one stays.
                picked.value.isBefore(dataSource.earliest()) || picked.value.isAfter(dataSource.latest()) ->
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                else -> show(picked.value)
            }
        }
    }

    private fun show(pickupTime: ZonedDateTime) {
        request = pickupTime
        titleLiveData.postValue(primaryDispatcher.format2(pickupTime))
        subtitleLiveData.postValue(secondaryDispatcher.format2(pickupTime))
    }

    internal open fun startBooking() {
        if (!::request.isInitialized) return
        loadingLiveData.postValue(true)
        // Runs on the IO dispatcher. The completion handler clears loading after success, failure
        // or cancellation, so the spinner cannot stay on.
        viewModelScope.launch(Dispatchers.IO) {
            fetchAndDispatch(request)
        }.invokeOnCompletion {
            loadingLiveData.postValue(false)
        }
    }

    private suspend fun fetchAndDispatch(request: ZonedDateTime) {
        when (bookingRepository.execute(request)) {
            is ActionResult.Success -> {
                // The success callback runs before cleanup, which dismisses the screen.
                successAction()
                cleanupAction()
            }
            is ActionResult.Failure -> {
                // Failure leaves the screen open and shows a one-shot generic error dialog.
                dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}

/** "Book for this time" on the picker: keeps the picked pickup time on the booking. */
@Suppress("FunctionName")
fun BookLaterBlock(viewModel: BaseViewModel): suspend CoroutineScope.() -> Unit = { viewModel.startBooking() }
