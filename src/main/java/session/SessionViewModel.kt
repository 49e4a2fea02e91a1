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
    flippedCardAddingFlag: FlagSource<Boolean>
) : PaymentMethodListViewModel(
    application,
    paymentMethodFetcher,
    paymentMethodSelector,
    cardDeleter,
    onDismissRequested,
    onAddCreditCardClick,
    onCardDeleted,
    flippedCardAddingFlag,
) {

    override val isSelectionEnabled: Boolean
        get() = true

    /**
     * Overrides the base callback instead of invoking a callback of its own.
     */
    override fun onDismissRequested() {
        dispatch(navigator, PaymentMethodsDismissedEvent)
    }

    // No action needed on this screen.
    override fun onAddCreditCardClick() {
    }

    override fun clearSelection() {
        dispatch(navigator, PaymentMethodSelectionClearedEvent)
    }

    // No action needed on this screen.
    override fun onCardDeleted() {
    }
}
