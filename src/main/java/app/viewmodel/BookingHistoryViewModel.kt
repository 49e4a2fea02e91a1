/*
 * Extends PaymentMethodListViewModel, forwarding every constructor argument except eventTracker to
 * the base class and keeping eventTracker for analytics. Selection is switched on, each resume
 * reports the view event, and clearSelection reports the selection event; add-card clicks and card
 * deletion are overridden with empty bodies.
 */
package app.viewmodel

import android.app.Application
import analytics.events.PaymentMethodSelectedBookingEvent
import analytics.events.PaymentMethodsViewedBookingEvent
import app.payment.methods.PaymentMethodListViewModel
import app.ui.trackEvent
import app.payment.deletion.CardDeleter
import app.payment.fetching.PaymentMethodFetcher
import app.payment.selection.PaymentMethodSelector
import dispatch.DispatcherRunner
import flags.FlagSource

/**
 * Payment method list of the booking screen's offer (its payment selector); reports booking-specific view and selection
 * events through eventTracker.
 */
class BookingHistoryViewModel(
    app: Application,
    val eventTracker: DispatcherRunner,
    paymentMethodFetcher: PaymentMethodFetcher,
    paymentMethodSelector: PaymentMethodSelector,
    cardDeleter: CardDeleter,
    onPaymentMethodSelected: () -> Unit,
    onDismiss: () -> Unit,
    onAddCreditCard: () -> Unit,
    addCreditCardHidden: FlagSource<Boolean>
) : PaymentMethodListViewModel(
    app,
    paymentMethodFetcher,
    paymentMethodSelector,
    cardDeleter,
    onPaymentMethodSelected,
    onDismiss,
    onAddCreditCard,
    addCreditCardHidden
) {
    /**
     * Returns true unconditionally, so selection is enabled regardless of flags or list contents.
     */
    override fun isSelectionEnabled() = true

    /**
     * Runs on every resume, so one visit to the screen can report the view event more than once.
     */
    override fun onResumed() {
        trackEvent(eventTracker, PaymentMethodsViewedBookingEvent)
    }

    override fun handleAddCreditCardClick() {
    }

    override fun onCardDeleted() {
    }

    override fun clearSelection() {
        trackEvent(eventTracker, PaymentMethodSelectedBookingEvent)
    }
}
