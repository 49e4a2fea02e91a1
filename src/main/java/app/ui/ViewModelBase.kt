package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.di3.DialogEvent
import app.di3.DialogMessage
import app.di3.DialogState
import app.di3.FeedbackMessage
import app.event.Event

/**
 * Base of the app's view models. Besides the application, it holds the one-time events that the base
 * screens (BaseViewModelActivity, BaseViewModelFragment, BaseBannerFragment, BaseViewModelSheet) observe:
 * loading messages, dialogs, banners and texts.
 */
abstract class ViewModelBase(application: Application) : AndroidViewModel(application) {

    /** Loading messages; a HiddenDialogMessage hides the loading dialog. */
    val loadingState = MutableLiveData<Event<DialogMessage>>()

    /** Error and confirmation dialogs. */
    val dialogEvent = MutableLiveData<Event<DialogEvent>>()

    /** Banners shown at the screen's edge. */
    val bannerEvent = MutableLiveData<Event<DialogState>>()

    /** Short confirmations shown once an action succeeded. */
    val successEvent = MutableLiveData<Event<FeedbackMessage>>()

    /** Short texts shown as a toast. */
    val textEvent = MutableLiveData<Event<String>>()

    /** Screen state flags that the screens read; setLoadingState sets all four at once. */
    open val isLoading = MutableLiveData<Boolean>()
    val isContent = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()

    /**
     * Sets the screen state: 0 content, 1 error, 2 loading, 3 nothing found. Values are posted, so
     * it may be called from any thread.
     */
    fun setLoadingState(state: Int) {
        isContent.postValue(state == 0)
        isError.postValue(state == 1)
        isLoading.postValue(state == 2)
        isEmpty.postValue(state == 3)
    }

    /** Loads what the screen shows; the screen calls it when it starts. */
    open fun refresh() {}

    /** Leaves the error state before a new load. */
    fun resetErrorState() {
        isError.postValue(false)
    }

    /** The user asked to leave the screen (back arrow, dismiss). */
    open fun requestDismiss() {}
}
