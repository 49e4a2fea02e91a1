/*
 * Keeps the payment-method list for the dialog. load fetches methods on IO, stores them with the
 * default as selected, and rebuilds rows into paymentMethodsLiveData. A row click records and
 * persists the selection. A long press on a CreditCard posts a confirmation event whose action
 * deletes the card and refetches. Subclasses supply the selection-clearing, resume, add-card and
 * post-deletion hooks.
 */
package app.payment.methods

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.CardDeletionConfirmationEvent
import app.di3.DeleteCardLoadingState
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.ui.LoadState
import flags.FlagSource
import app.event.Event
import app.payment.deletion.CardDeleter
import app.payment.fetching.PaymentMethodFetcher
import payment.CancellationReasonDto as CreditCard
import app.payment.selection.PaymentMethodSelector
import result.ActionResult
import app.result.Result
import app.ui.ViewModelBase
import app.ui.getAppString
import app.ui.getCardIconRes
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getDisplayText
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PaymentMethodListViewModel(
    application: Application,
    private val paymentMethodFetcher: PaymentMethodFetcher,
    private val paymentMethodSelector: PaymentMethodSelector,
    private val cardDeleter: CardDeleter,
    val onPaymentMethodSelected: () -> Unit,
    val onDismiss: () -> Unit,
    val onAddCreditCard: () -> Unit,
    val addCreditCardHidden: FlagSource<Boolean>
) : ViewModelBase(application) {

    /**
     * Posted from background completion handlers, so observers get the newest list on the main
     * thread.
     */
    val paymentMethodsLiveData = MutableLiveData<List<PaymentMethodListItem>>()
    /**
     * Emptied at the start of every fetch, so id lookups from row callbacks return null until the
     * fetch succeeds.
     */
    private val paymentMethods: MutableList<DomainPaymentMethod> = mutableListOf()
    /**
     * Set from the fetch result's default and by row clicks, then compared with == to mark the
     * selected row.
     */
    private var selectedPaymentMethod: DomainPaymentMethod? = null
    /**
     * errorEvent and cardDeletionConfirmation both return the same dialogEvent, so errors and
     * deletion prompts travel on one stream.
     */
    val errorEvent get() = dialogEvent
    val cardDeletionConfirmation get() = dialogEvent
    val deleteCardState get() = loadingState

    fun load() {
        setLoadingState(2)
        // Fetching runs off the main thread, and fetchPaymentMethods switches to Main for each
        // list change.
        viewModelScope.launch(Dispatchers.IO) {
            fetchPaymentMethods()
        }
    }

    private suspend fun fetchPaymentMethods() {
        withContext(Dispatchers.Main) { paymentMethods.clear() }
        setLoadingState(2)
        when (val result = paymentMethodFetcher.fetch()) {
            is Result.Success -> withContext(Dispatchers.Main) {
                paymentMethods.clear()
                paymentMethods.addAll(result.value.paymentMethods)
                selectedPaymentMethod = result.value.defaultPaymentMethod
                updateListLiveData()
                setLoadingState(LoadState.Loaded)
            }
            is Result.Failure -> {
                // On failure the list stays empty, the error event is posted and the dialog is
                // dismissed.
                errorEvent.postValue(Event(GenericDialogErrorEvent()))
                onDismiss()
            }
        }
    }

    fun onDismissed() {
        onDismiss()
    }

    /**
     * Builds one PaymentMethodItemModel per stored method in fetch order, then appends the
     * add-card action unless the flag hides it. For example, two cards with the flag off give
     * three rows, with the action last.
     */
    private fun updateListLiveData() {
        val listItems = mutableListOf<PaymentMethodListItem>()
        listItems.addAll(
            paymentMethods.map {
                val id = it.id
                val isSelected = it == selectedPaymentMethod
                val icon = getCardIconRes(it.paymentMethodType)
                // A method without display text gets an empty label.
                val text = it.getDisplayText(getApplication()) ?: ""
                val contentDescription = it.getContentDescription(getApplication())
                PaymentMethodItemModel(
                    text = text,
                    id = id,
                    icon = icon,
                    contentDescription = contentDescription,
                    onClick = {
                        clearSelection()

                        val currentPaymentMethod = findPaymentMethodById(id)
                        if (selectedPaymentMethod != currentPaymentMethod) {
                            // After clearSelection, the method is looked up again by id in the
                            // current list, and rows are rebuilt only when the selection actually
                            // changes.
                            selectedPaymentMethod = currentPaymentMethod
                            updateListLiveData()
                        }

                        selectedPaymentMethod?.let { selectedPaymentMethod ->
                            viewModelScope.launch(Dispatchers.IO) {
                                // If the id is no longer stored, the selection becomes null and
                                // nothing is persisted or reported.
                                paymentMethodSelector.select(selectedPaymentMethod)
                            }.invokeOnCompletion {
                                // invokeOnCompletion fires on any completion, including failure or
                                // cancellation, so this callback runs even if select throws.
                                onPaymentMethodSelected()
                            }
                        }
                    },
                    onLongPress = {
                        val paymentMethod = findPaymentMethodById(id) as? CreditCard
                        paymentMethod?.let {
                            // Only methods that are CreditCard respond to a long press, and the
                            // posted event carries the deletion lambda.
                            cardDeletionConfirmation.postValue(
                                Event(
                                    CardDeletionConfirmationEvent {
                                        viewModelScope.launch(Dispatchers.IO) {
                                            // Progress is posted before the delete and cleared in
                                            // the completion handler, which runs whether the
                                            // delete succeeds, fails or is cancelled.
                                            deleteCardState.postValue(Event(DeleteCardLoadingState))

                                            when (val result = cardDeleter.delete(paymentMethod)) {
                                                is ActionResult.Success -> {
                                                    // The subclass hook runs before the refetch, and the
                                                    // refetch empties, reloads and rebuilds the list.
                                                    onCardDeleted()
                                                    fetchPaymentMethods()
                                                }
                                                is ActionResult.Failure -> {
                                                    // A failed delete leaves the list untouched and only
                                                    // posts the error.
                                                    errorEvent.postValue(Event(GenericDialogErrorEvent()))
                                                }
                                            }
                                        }.invokeOnCompletion {
                                            deleteCardState.postValue(Event(EmptyLoadingState))
                                        }
                                    }
                                )
                            )
                        }
                    },
                    isSelected = isSelected
                )
            }
        )

        // The add-card action is only appended while the flag is off.
        viewModelScope.launch(Dispatchers.IO) {
            // The list is posted only from the completion handler, after the action has or hasn't
            // been appended.
            if (addCreditCardHidden.get()) {
                Unit
            } else {
                listItems.add(
                    PaymentMethodActionModel(
                        text = getAppString(R.string.payments_screen_button_addCreditCard),
                        icon = R.drawable.ic_add,
                        onClick = ::onAddCreditCardClick
                    )
                )
            }
        }.invokeOnCompletion {
            // This runs on any completion, so the card rows are published even if reading the flag
            // fails.
            paymentMethodsLiveData.postValue(listItems)
        }
    }

    /**
     * The subclass hook runs before the injected onAddCreditCard callback.
     */
    private fun onAddCreditCardClick() {
        handleAddCreditCardClick()
        onAddCreditCard()
    }

    override fun refresh() {
        onResumed()
    }

    /**
     * Returns the first stored method with a matching id, and a null id matches a method whose id
     * is null.
     */
    protected fun findPaymentMethodById(id: String?) = paymentMethods.find { it.id == id }

    protected abstract fun isSelectionEnabled(): Boolean

    /**
     * Called at the start of every row click, before the new selection is recorded.
     */
    protected abstract fun clearSelection()

    /**
     * Reached from refresh and from the dialog's onResume.
     */
    abstract fun onResumed()

    abstract fun handleAddCreditCardClick()

    /**
     * Called after a successful deletion, before the list is refetched.
     */
    abstract fun onCardDeleted()
}
