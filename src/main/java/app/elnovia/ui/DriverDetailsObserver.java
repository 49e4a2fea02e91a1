/*
 * Observer used by DriverDetailsFragment, with caseId choosing how it reacts. With 0, it makes the
 * booking view model handle an update and then refresh. With any other value, it treats the value
 * as a tip selection event and, when a tip is present, launches EventHandlerJob on the driver
 * details view model. Both paths act only through the one fragment reference.
 */
package app.elnovia.ui;

import androidx.lifecycle.Observer;

import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import coroutines.CoroutineDispatchers;

import app.booking.Booking2;

import app.event.Event;

import app.tips.TipSelectedEvent;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

public final class DriverDetailsObserver implements Observer {
    /**
     * Selects the branch in onChanged. Only 0 is special, so every other value, negative ones
     * included, gets the tip event handling.
     */
    public final int caseId;
    public final DriverDetailsFragment fragment;

    public DriverDetailsObserver(DriverDetailsFragment elnoViaFragment, int i) {
        this.caseId = i;
        this.fragment = elnoViaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            // Case 0 receives the ride's status. The value itself is unused; the update only triggers
            // onBookingUpdated followed by refresh, in that order.
            case 0:
                DriverDetailsFragment driverDetailsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(driverDetailsFragment, "this$0");
                driverDetailsFragment.getBookingViewModel().onBookingUpdated();
                driverDetailsFragment.getBookingViewModel().refresh();
                return;
            default:
                DriverDetailsFragment driverDetailsFragment2 = this.fragment;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(driverDetailsFragment2, "this$0");
                // Only whether a tip event is present matters, since none of its fields are read.
                // A null content finishes without launching anything.
                if (((TipSelectedEvent) event.getContent()) != null) {
                    DriverDetailsViewModel viewModel = (DriverDetailsViewModel) driverDetailsFragment2.getViewModel();
                    // The job runs on the io dispatcher in the view model's scope, so it is
                    // cancelled when the view model is cleared rather than when the fragment's
                    // view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.io, CoroutineStart.DEFAULT, new EventHandlerJob(viewModel, null));
                    return;
                }
                return;
        }
    }
}
