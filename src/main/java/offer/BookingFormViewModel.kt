package offer

import analytics.events.BookLaterSelectedEvent
import analytics.events.CouponsSelectedEvent
import analytics.events.CoverageDispatchErrorViewedEvent
import analytics.events.NoteToDriverSelectedEvent
import app.ui.trackEvent

class BookingFormViewModel
{
    internal class DismissOfferLambda(
            private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        /**
         * Only tracks the coverage dispatch error viewed event and changes no state.
         */
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, CoverageDispatchErrorViewedEvent)
        }
    }

    internal class RequestPaymentSheetRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            // Forwards with no tracking event, unlike the notes, book later and coupons refs.
            viewModel.paymentSheetRequester()
        }
    }

    internal class NotesClickRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            // Tracking comes before the callback, so the event is sent even if the callback
            // throws.
            viewModel.trackEvent(viewModel.tracker, NoteToDriverSelectedEvent)
            viewModel.notesClickCallback()
        }
    }

    internal class BookLaterClickRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, BookLaterSelectedEvent)
            viewModel.bookLaterClickCallback()
        }
    }

    internal class CouponsClickRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, CouponsSelectedEvent)
            viewModel.couponsClickCallback()
        }
    }
}
