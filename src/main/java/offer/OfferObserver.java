/*
 * Handles one-shot events for an offer screen, one kind per type value. Each branch reads its
 * event through getContentIfNotHandled and does nothing when that returns null. Type 0 refreshes
 * the booking offer and then the address, and type 1 refreshes only the offer. Type 2 builds and
 * shows an input dialog from a DialogEvent. Any other type starts a background address selection
 * for a selected map marker.
 */
package offer;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.di3.BaseBannerFragment;
import app.di3.CancelInvoker;
import app.di3.DialogEvent;
import app.di3.DismissActionWrapper;
import app.di3.DismissInvoker;
import app.di3.NegativeActionInvoker;
import app.di3.StringCallbackInvoker;

import booking.DomainBookingOffer;
import app.ui.GenericInputDialog;

import booking.presentation.OnMarkerSelectedEvent;
import booking.presentation.SharedViewModelFragment;

import com.belronex.booking.presentation.offer.OfferFragment;
import com.belronex.core.presentation.AddressFieldType;
import com.sixfiveninetaxis.passengerapp.R;

import coroutines.CoroutineDispatchers;

import app.event.Event;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

// Observers for the events of an OfferFragment, selected by type
public final class OfferObserver implements Observer {
  public final int type;
  /**
   * One fragment object, read through its OfferFragment, SharedViewModelFragment and
   * BaseBannerFragment types depending on the branch.
   */
  public final OfferFragment fragment;

  public OfferObserver(OfferFragment offerFragment, int i) {
    this.type = i;
    this.fragment = offerFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.type) {
      case 0:
        SharedViewModelFragment sharedViewModelFragment = this.fragment;
        Event event = (Event) obj;
        int i = OfferFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(sharedViewModelFragment, "this$0");
        if (((AddressFieldType) event.getContentIfNotHandled()) != null) {
          // For an address field event, the offer is refreshed before the address; a
          // DomainBookingOffer event in type 1 refreshes the offer alone.
          sharedViewModelFragment.getBookingViewModel().refreshOffer();
          sharedViewModelFragment.getBookingViewModel().refreshAddress();
          return;
        }
        return;
      case 1:
        SharedViewModelFragment sharedViewModelFragment2 = this.fragment;
        Event event2 = (Event) obj;
        int i2 = OfferFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(sharedViewModelFragment2, "this$0");
        if (((DomainBookingOffer) event2.getContentIfNotHandled()) != null) {
          sharedViewModelFragment2.getBookingViewModel().refreshOffer();
          return;
        }
        return;
      case 2:
        OfferFragment offerFragment = this.fragment;
        Event event3 = (Event) obj;
        int i3 = OfferFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(offerFragment, "this$0");
        DialogEvent dialogEvent = (DialogEvent) event3.getContentIfNotHandled();
        if (dialogEvent != null) {
          Context context = offerFragment.getContext();
          // Without a context, as when the fragment is not attached, no dialog is built or shown.
          if (context != null) {
            // The validator is given the fragment's view model and passed to the dialog as its
            // listener.
            FlightNumberValidator dialogListener = new FlightNumberValidator(offerFragment.getViewModel());
            // The positive button falls back to the OK label when the event gives none.
            // A cancel (back, outside touch) runs the event's onCancel; every close runs its onDismiss.
            GenericInputDialog genericInputDialog = new GenericInputDialog(context, dialogEvent.getTag(), dialogEvent.getTitleRes(), dialogEvent.getMessageText(), dialogEvent.getMessageRes(), null, dialogEvent.getHintRes(), null, dialogEvent.getPositiveButtonRes() != null ? dialogEvent.getPositiveButtonRes().intValue() : R.string.dialog_button_ok, new StringCallbackInvoker(dialogEvent), null, dialogEvent.getNegativeButtonRes(), new NegativeActionInvoker(dialogEvent), true, false, dialogListener, new CancelInvoker(dialogEvent), new DismissInvoker(dialogEvent), new DismissActionWrapper(dialogEvent));
            Function0<Unit> onShowAction = genericInputDialog.getOnShowAction();
            if (onShowAction != null) {
              // The dialog's on-show action, if it has one, runs before the dialog is shown.
              onShowAction.invoke();
            }
            Dialog dialog = genericInputDialog.getAlertDialog();
            if (dialog != null) {
              dialog.show();
            }
            // The button is looked up only after show(), since an AlertDialog creates its buttons
            // when first shown and getButton returns null before that.
            AlertDialog alertDialog = genericInputDialog.getAlertDialog();
            Button button;
            if (alertDialog == null) {
              button = null;
            } else {
              // -1 is the positive button
              button = alertDialog.getButton(-1);
            }
            if (button != null) {
              // The positive button starts disabled, and nothing in this branch enables it again.
              button.setEnabled(false);
              return;
            }
            return;
          }
          return;
        }
        return;
      default:
        BaseBannerFragment baseBannerFragment = this.fragment;
        Event event4 = (Event) obj;
        int i4 = OfferFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(baseBannerFragment, "this$0");
        OnMarkerSelectedEvent onMarkerSelectedEvent = (OnMarkerSelectedEvent) event4.getContentIfNotHandled();
        if (onMarkerSelectedEvent != null) {
          // The cast assumes the fragment's view model is a BookingFormViewModel. The marker event
          // names which address field was chosen.
          BookingFormViewModel bookingFormViewModel = (BookingFormViewModel) baseBannerFragment.getViewModel();
          AddressFieldType addressFieldType = onMarkerSelectedEvent.getAddressFieldType();
          Objects.requireNonNull(bookingFormViewModel);
          Intrinsics.checkNotNullParameter(addressFieldType, "addressFieldType");
          // The pending-selection flag is cleared before the task starts, so it is already false
          // while the address is chosen in the background.
          bookingFormViewModel.setPendingMarkerSelection(false);
          // The task runs on the background dispatcher in the view model's scope, so it is
          // cancelled when the view model is cleared. This method returns without waiting for it.
          BuildersKt.launch(ViewModelKt.getViewModelScope(bookingFormViewModel), CoroutineDispatchers.background, CoroutineStart.DEFAULT, new AddressSelectionTask(bookingFormViewModel, addressFieldType, null));
          return;
        }
        return;
    }
  }
}
