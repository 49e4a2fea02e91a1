/*
 * Keeps a MediatorLiveData of payment options in step with its sources: whenever a source emits,
 * the observer asks the view model for getPaymentOptions and posts the result. caseId 0 casts the
 * incoming value to a booking and other values cast it to a list. Both branches do the same work,
 * and neither uses the incoming value beyond the cast.
 */
package app.elnovia.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.booking.Booking2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElnoViaLiveDataObserver implements Observer {
    public final int caseId;
    public final MediatorLiveData liveData;
    public final DriverDetailsViewModel viewModel;

    public ElnoViaLiveDataObserver(MediatorLiveData mediatorLiveData, DriverDetailsViewModel driverDetailsViewModel, int i) {
        this.caseId = i;
        this.liveData = mediatorLiveData;
        this.viewModel = driverDetailsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                MediatorLiveData target = this.liveData;
                DriverDetailsViewModel owner = this.viewModel;
                Booking2 it = (Booking2) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // postValue hands the value to the main thread, so if several sources emit before
                // it runs, observers only see the last posted options.
                target.postValue(owner.getPaymentOptions());
                return;
            default:
                MediatorLiveData target2 = this.liveData;
                DriverDetailsViewModel owner2 = this.viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(target2, "$this_apply");
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                target2.postValue(owner2.getPaymentOptions());
                return;
        }
    }
}
