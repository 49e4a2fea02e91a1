package app.viewmodel2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.DataSource
import app.event.Event
import app.format.DateFormatter
import app.repository.BookingRepository
import app.request.Request
import result.ActionResult
import app.result.Result
import app.ui.ViewModelBase
import app.di3.GenericDialogErrorEvent
import app.update.UpdateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel(
    application: Application,
    private val primaryDispatcher: DateFormatter,
    private val secondaryDispatcher: DateFormatter,
    private val mainAction: suspend (Request, Request) -> Result<Request>,
    private val pollAction: suspend (Request) -> Result<Request>,
    private val updateUseCase: UpdateUseCase,
    private val dataSource: DataSource,
    private val bookingRepository: BookingRepository,
    private val successAction: () -> Unit,
    private val cleanupAction: () -> Unit
) : ViewModelBase(application) {

    protected val titleLiveData = MutableLiveData<String>()
    protected val subtitleLiveData = MutableLiveData<String>()
    protected val loadingLiveData = MutableLiveData<Boolean>()

    protected lateinit var request: Request

    override fun requestDismiss() {
        cleanupAction()
    }

    abstract fun getTitleText(): MutableLiveData<String>
    abstract fun getSubtitleText(): MutableLiveData<String>

    protected open fun startBooking() {
        // Runs on the IO dispatcher. The completion handler clears loading after success, failure
        // or cancellation, so the spinner cannot stay on.
        viewModelScope.launch(Dispatchers.IO) {
            // request is lateinit and must be assigned before startBooking, or reading it throws
            // inside the coroutine.
            fetchAndDispatch(request)
        }.invokeOnCompletion {
            loadingLiveData.postValue(false)
        }
    }

    private suspend fun fetchAndDispatch(request: Request) {
        when (bookingRepository.execute(request)) {
            is ActionResult.Success -> {
                // The success callback runs before cleanup, which dismisses the screen.
                successAction()
                cleanupAction()
            }
            is ActionResult.Failure -> {
                // Failure leaves the screen open and shows a one-shot generic error dialog.
                errorEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
