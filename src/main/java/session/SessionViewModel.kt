package session

import android.app.Application
import analytics.events.PaymentMethodSelectionClearedEvent
import analytics.events.PaymentMethodsDismissedEvent
import app.payment.methods.PaymentMethodListViewModel
import app.ui.dispatch
import app.payment.deletion.CardDeleter
import dispatch.DispatcherRunner
import app.payment.fetching.PaymentMethodFetcher
import flags.FlagSource
import app.payment.selection.PaymentMethodSelector

/**
 * Payment method list with selection always on, where dismissing and clearing selection are
 * dispatched as analytics events through the navigator.
 */
class SessionViewModel(
    application: Application,
    private val navigator: DispatcherRunner,
    paymentMethodFetcher: PaymentMethodFetcher,
    paymentMethodSelector: PaymentMethodSelector,
    cardDeleter: CardDeleter,
    onDismissRequested: () -> Unit,
    onAddCreditCardClick: () -> Unit,
    onCardDeleted: () -> Unit,
    addCreditCardHidden: FlagSource<Boolean>
) : PaymentMethodListViewModel(
    application,
    paymentMethodFetcher,
    paymentMethodSelector,
    cardDeleter,
    // A selection, like a dismissal, closes the list; adding a card opens the card form
    onPaymentMethodSelected = onDismissRequested,
    onDismiss = onDismissRequested,
    onAddCreditCard = onAddCreditCardClick,
    addCreditCardHidden = addCreditCardHidden,
) {

    override fun isSelectionEnabled(): Boolean = true

    // Each return to the list fetches the methods again, so a card added meanwhile shows.
    override fun onResumed() = load()

    /**
     * Overrides the base callback instead of invoking a callback of its own.
     */
    override fun requestDismiss() {
        dispatch(navigator, PaymentMethodsDismissedEvent)
    }

    // No action needed on this screen.
    override fun handleAddCreditCardClick() {
    }

    override fun clearSelection() {
        dispatch(navigator, PaymentMethodSelectionClearedEvent)
    }

    // No action needed on this screen.
    override fun onCardDeleted() {
    }
}
