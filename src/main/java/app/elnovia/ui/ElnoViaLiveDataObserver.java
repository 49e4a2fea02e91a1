package app.elnovia.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import domain.Booking;

import java.util.List;

import ut.k_2;

/**
 * caseId only tells which source is observed: a Booking in case 0, a List otherwise. Both ignore
 * the received value and recompute payment options.
 */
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
                Booking it = (Booking) obj;
                k_2.e(target, "$this_apply");
                k_2.e(owner, "this$0");
                // postValue may be called from any thread. Several posts before the main thread
                // runs deliver only the last value.
                target.postValue(owner.getPaymentOptions());
                return;
            default:
                MediatorLiveData target2 = this.liveData;
                DriverDetailsViewModel owner2 = this.viewModel;
                List list = (List) obj;
                k_2.e(target2, "$this_apply");
                k_2.e(owner2, "this$0");
                target2.postValue(owner2.getPaymentOptions());
                return;
        }
    }
}
