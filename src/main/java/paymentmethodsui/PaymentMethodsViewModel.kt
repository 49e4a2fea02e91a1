/*
 * Backs the payment method list. Work runs in viewModelScope on the IO dispatcher, so LiveData is
 * updated with postValue there. Deleting is a two-step exchange: a confirmation dialog event
 * carries the delete action, and a successful delete reloads the list through refresh. Navigation
 * to add a card or go back is delegated to the injected onAddCard and onBack callbacks.
 */
package paymentmethodsui

import analytics.events.AddPaymentMethodSelectedEvent
import analytics.events.PaymentMethodDeletedEvent
import analytics.events.PaymentMethodSelectedEvent
import analytics.events.PaymentMethodsDismissedEvent
import analytics.events.PaymentMethodsViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.CardDeletionConfirmationEvent
import app.di3.DeleteCardLoadingState
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.domain.paymentmethod.CashOnlyUseCase
import app.event.Event
import app.payment.selection.PaymentMethodSelector
import app.result.Result
import app.ui.LoadState
import app.ui.ViewModelBase
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paymentmethods.DeleteCreditCardUseCase
import paymentmethods.FetchPaymentMethodsWithSelectionUseCase
import paymentmethods.SelectablePaymentMethod
import result.ActionResult

/**
 * The user's payment methods (manage-payment-methods flow): lists them with the selected one
 * marked, selects one, deletes a saved card after the user confirms, and opens adding a card (not
 * for cash-only users).
 */
class PaymentMethodsViewModel(
    application: Application,
    private val analytics: DispatcherRunner,
    private val fetchPaymentMethodsWithSelectionUseCase: FetchPaymentMethodsWithSelectionUseCase,
    private val paymentMethodSelector: PaymentMethodSelector,
    private val deleteCreditCardUseCase: DeleteCreditCardUseCase,
    private val isCashOnlyUseCase: CashOnlyUseCase,
    private val onAddCard: () -> Unit,
    private val onBack: () -> Unit
) : ViewModelBase(application) {

    /**
     * Starts empty and is replaced wholesale on each load or selection.
     */
    val paymentMethods = MutableLiveData<List<SelectablePaymentMethod>>(emptyList())
    val isAddCardVisible = MutableLiveData(false)

    override fun refresh() {
        setLoadingState(2)
        // The analytics event, the cash-only check and the fetch run one after another in a single
        // coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(PaymentMethodsViewedEvent)
            // Set before the fetch, so the add-card button reflects the cash-only flag even when
            // loading fails.
            isAddCardVisible.postValue(!isCashOnlyUseCase.isCashOnly())
            when (val result = fetchPaymentMethodsWithSelectionUseCase.execute()) {
                is Result.Success -> {
                    paymentMethods.postValue(result.value)
                    setLoadingState(if (result.value.isEmpty()) 3 else 0)
                }
                is Result.Failure -> setLoadingState(LoadState.Error)
            }
        }
    }

    /**
     * The analytics dispatch is launched without waiting, so onBack runs at once on the caller's
     * thread.
     */
    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) { analytics.dispatch(PaymentMethodsDismissedEvent) }
        onBack()
    }

    /**
     * As with dismissal, the event is fire-and-forget, and navigation does not wait for it.
     */
    fun onAddCardClick() {
        viewModelScope.launch(Dispatchers.IO) { analytics.dispatch(AddPaymentMethodSelectedEvent) }
        onAddCard()
    }

    fun onPaymentMethodSelected(method: DomainPaymentMethod) {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(PaymentMethodSelectedEvent)
            // The list is only updated once the selection succeeds; a failure leaves the marks as
            // they were and shows the generic error dialog.
            when (paymentMethodSelector.select(method)) {
                is ActionResult.Success -> paymentMethods.postValue(paymentMethods.value.orEmpty().map {
                    // Re-marks the current list in place: only entries equal (==) to the chosen
                    // method are selected, and nothing is refetched.
                    it.copy(isSelected = it.method == method)
                })
                is ActionResult.Failure -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    /** Asks the user to confirm, then deletes the card. Only saved cards (with an id) can be deleted. */
    fun onDeletePaymentMethodClick(method: DomainPaymentMethod) {
        // Cash and unsaved methods have no deletable id. Either guard returns silently, with no
        // dialog.
        val id = method.id ?: return
        if (method.paymentMethodType == DomainPaymentMethodType.CASH) return
        // Assigned with value, not postValue, so this must be called on the main thread. Nothing
        // is deleted until the user confirms.
        dialogEvent.value = Event(CardDeletionConfirmationEvent(positiveAction = { delete(id) }))
    }

    private fun delete(paymentMethodId: String) {
        // Set synchronously before the coroutine starts, which again requires the main thread.
        loadingState.value = Event(DeleteCardLoadingState)
        viewModelScope.launch(Dispatchers.IO) {
            val result = deleteCreditCardUseCase.delete(paymentMethodId)
            // The loading state is cleared on both outcomes, before the result is handled.
            loadingState.postValue(Event(EmptyLoadingState))
            when (result) {
                is ActionResult.Success -> {
                    analytics.dispatch(PaymentMethodDeletedEvent)
                    // On success the list is reloaded from scratch, so the deleted card disappears
                    // and the selection marks are recomputed.
                    refresh()
                }
                is ActionResult.Failure -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
