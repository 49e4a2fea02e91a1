package app.elnovia.ui;

import androidx.lifecycle.Observer;

import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment;

import coroutines.CoroutineLauncher;

import coroutines.CoroutineDispatchers;

import app.booking.Booking2;

import app.event.Event;

import payload.EventPayload;

import scopes.ViewModelScopes;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two observers. caseId picks the behaviour and is fixed at construction.
 */
public final class DriverDetailsObserver implements Observer {
    public final int caseId;
    public final DriverDetailsFragment fragment;

    public DriverDetailsObserver(DriverDetailsFragment elnoViaFragment, int i) {
        this.caseId = i;
        this.fragment = elnoViaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            // Case 0 receives a Booking. The value itself is unused; the update only triggers
            // onBookingUpdated followed by refresh, in that order.
            case 0:
                DriverDetailsFragment driverDetailsFragment = this.fragment;
                Booking2 it = (Booking2) obj;
                int i = DriverDetailsFragment.SCREEN_ID;
                Intrinsics.checkNotNullParameter(driverDetailsFragment, "this$0");
                driverDetailsFragment.getSharedViewModel().onBookingUpdated();
                driverDetailsFragment.getSharedViewModel().refresh();
                return;
            // Any other caseId receives an Event. A null payload is ignored; otherwise
            // EventHandlerJob runs in the view model scope on the IO dispatcher.
            default:
                DriverDetailsFragment driverDetailsFragment2 = this.fragment;
                Event event = (Event) obj;
                int i2 = DriverDetailsFragment.SCREEN_ID;
                Intrinsics.checkNotNullParameter(driverDetailsFragment2, "this$0");
                if (((EventPayload) event.getContent()) != null) {
                    DriverDetailsViewModel viewModel = (DriverDetailsViewModel) driverDetailsFragment2.getViewModel();
                    CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), CoroutineDispatchers.io, null, new EventHandlerJob(viewModel, null), 2, null);
                    return;
                }
                return;
        }
    }
}
