/*
 * Observes LiveData events for the pairing finalization screen. Action 0 shows an options dialog
 * built from a DialogEvent's content. Any other action tells the shared booking view model that
 * pairing is finalized. Both branches act only when the event's content is non-null; otherwise the
 * change is ignored.
 */
package pairing.finalization;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment;

import app.di3.DialogEvent;

import app.dialog2.OptionsDialog;

import app.event.Event;

import booking.presentation.SharedViewModelFragment;

public final class PairingObserver implements Observer {
    /**
     * Action 0 treats the stored fragment as a PairingFinalizationFragment. Every other value
     * casts it to SharedViewModelFragment to reach the booking view model.
     */
    public final int action;
    public final PairingFinalizationFragment fragment;

    public PairingObserver(PairingFinalizationFragment pairingFinalizationFragment, int i11) {
        this.action = i11;
        this.fragment = pairingFinalizationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i11 = this.action;
        Fragment fragment = this.fragment;
        switch (i11) {
            case 0:
                PairingFinalizationFragment pairingFinalizationFragment = (PairingFinalizationFragment) fragment;
                Event event = (Event) obj;
                int i12 = PairingFinalizationFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pairingFinalizationFragment, "this$0");
                // The event content is cast to DialogEvent, so this observer must only be attached
                // to a source of dialog events.
                DialogEvent a11 = (DialogEvent) event.getContent();
                if (a11 != null) {
                    // The dialog is built with the fragment's current context, passing null for
                    // the argument positions that no DialogEvent field fills, and it is shown at
                    // once.
                    OptionsDialog optionsDialog = new OptionsDialog(pairingFinalizationFragment.getContext(), null, a11.getTitleRes(), null, a11.getMessageRes(), null, a11.getPositiveButtonRes(), a11.getPositiveAction(), null, a11.getNegativeButtonRes(), a11.getOnNeutralAction(), null, a11.getOnCancel(), a11.getOnShown());
                    optionsDialog.show();
                    return;
                }
                return;
            default:
                SharedViewModelFragment sharedViewModelFragment = (SharedViewModelFragment) fragment;
                Event event3 = (Event) obj;
                int i13 = PairingFinalizationFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(sharedViewModelFragment, "this$0");
                // The content is cast to PairingFinalizationClosed only to test it for null;
                // nothing from its value is used.
                if (((PairingFinalizationClosed) event3.getContent()) != null) {
                    sharedViewModelFragment.getBookingViewModel().onPairingFinalized();
                    return;
                }
                return;
        }
    }
}
