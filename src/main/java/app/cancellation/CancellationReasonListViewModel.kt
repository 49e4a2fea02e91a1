/*
 * Keeps the cancellation reasons shown by the sheet and the user's current choice. load() clears
 * the list on the main thread, fetches reasons on IO, maps each reason to an item with a localized
 * label and a selection callback, then appends the items on main and republishes the list.
 * Selecting an item updates hasSelection, from which state is derived through ViewStateMapper.
 * Subclasses decide what submitReason does.
 */
package app.cancellation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.domain.cancellation.CancellationReasonRepository
import cancellation.CancellationReason
import app.domain.CancellationReasonType
import app.result.Result
import app.ui.ViewModelBase
import app.ui.ViewState
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prebooking.ViewStateMapper

abstract class CancellationReasonListViewModel(
    application: Application,
    private val repository: CancellationReasonRepository,
    private val dismissAction: suspend () -> Unit,
) : ViewModelBase(application) {

    /**
     * Starts as false so state has a value before anything is picked.
     */
    val hasSelection: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The same list instance is pushed into reasonItems after every change, so observers receive
     * that one mutable list each time.
     */
    val cancellationReasons: MutableList<CancellationReasonItem> = mutableListOf<CancellationReasonItem>()
    val reasonItems: MutableLiveData<List<CancellationReasonItem>> =
        MutableLiveData<List<CancellationReasonItem>>()

    val state: LiveData<ViewState> = hasSelection.map(
        ViewStateMapper(this)
    )

    /**
     * Survives reloads: fetchItems uses it to mark the matching new item as selected, and
     * SubmitReasonRef reads it when submitting.
     */
    var selectedReason: CancellationReasonItem? = null
        get() = field

    override fun requestDismiss() {
        // Started atomically: the sheet that asks for it closes at once, and clearing this view model
        // must not cancel the dismiss action before it starts.
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
            dismissAction()
        }
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchItems()
        }
    }

    private suspend fun fetchItems() {
        // setValue must run on the main thread, so the list is emptied and published there before
        // the slow fetch starts.
        withContext(Dispatchers.Main) {
            cancellationReasons.clear()
            reasonItems.value = cancellationReasons
        }
        val result = repository.getReasons()
        // On a failed result the list stays empty.
        if (result is Result.Success) {
            val items = result.value.map { reason ->
                val isSelected = reason.key == selectedReason?.type
                // onSelected takes an index into cancellationReasons. It clears every item's flag,
                // marks that item and stores it as selectedReason. It uses postValue, so it can
                // run on any thread. Every new item gets the old selection's otherText.
                CancellationReasonItem(
                    type = reason.key,
                    label = when (reason.key) {
                        // Any key not named here, OTHER included, falls to the "other" label.
                        CancellationReasonType.CHANGE_OF_PLANS -> getAppString(
                            R.string.cancellation_option_change_plans_text
                        )
                        CancellationReasonType.WAIT_TIME -> getAppString(
                            R.string.cancellation_option_wait_time_text
                        )
                        CancellationReasonType.CANT_FIND_DRIVER -> getAppString(
                            R.string.cancellation_option_pickup_text
                        )
                        else -> getAppString(
                            R.string.cancellation_option_other_text
                        )
                    },
                    onSelected = { index ->
                        cancellationReasons.forEach { it.isSelected = false }
                        selectedReason = cancellationReasons[index]
                        selectedReason?.isSelected = true
                        hasSelection.postValue(selectedReason != null)
                        reasonItems.postValue(cancellationReasons)
                    },
                    isSelected = isSelected,
                    hasCustomText = reason.key == CancellationReasonType.OTHER,
                    otherText = selectedReason?.otherText,
                )
            }
            // Items are added only after the mapping finishes, so observers never see a half-built
            // list.
            withContext(Dispatchers.Main) {
                cancellationReasons.addAll(items)
                reasonItems.value = cancellationReasons
            }
        }
    }

    /**
     * Called on the IO dispatcher by SubmitReasonRef with the selected type and custom text.
     */
    abstract suspend fun submitReason(reason: CancellationReason)
}
