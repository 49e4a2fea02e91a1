package app.viewmodel

import android.app.Application
import analytics.events.PaymentMethodSelectedBookingEvent
import analytics.events.PaymentMethodsViewedBookingEvent
import app.payment.methods.PaymentMethodListViewModel
import app.ui.trackEvent
import booking.BookingRepository
import flags.FlagSource
import payment.PaymentRepository
import session.SessionManager
import tracking.EventTracker
import util.Action

/**
 * Payment method list used from booking history; reports booking-specific view and selection
 * events through eventTracker.
 */
class BookingHistoryViewModel(
    app: Application,
    val eventTracker: EventTracker,
    bookingRepository: BookingRepository,
    paymentRepository: PaymentRepository,
    sessionManager: SessionManager,
    onAddCreditCardClick: Action<Unit>,
    onCardDeleted: Action<Unit>,
    onDismiss: Action<Unit>,
    selectionFlag: FlagSource<Boolean>
) : PaymentMethodListViewModel(
    app,
    bookingRepository,
    paymentRepository,
    sessionManager,
    onAddCreditCardClick,
    onCardDeleted,
    onDismiss,
    selectionFlag
) {
    /**
     * Fixed to true here, so selection is on for this list.
     */
    override val isSelectionEnabled = true

    override fun onViewed() {
        trackEvent(eventTracker, PaymentMethodsViewedBookingEvent)
    }

    override fun onAddCreditCardClick() {
    }

    override fun onCardDeleted() {
    }

    /**
     * Only records the analytics event; this override does not call the base implementation.
     */
    override fun clearSelection() {
        trackEvent(eventTracker, PaymentMethodSelectedBookingEvent)
    }
}
