/*
 * Handles taps in a call bottom sheet for a ride. Type 0 contacts support, and any other type
 * dials the driver's phone number. Each tap fetches the sheet's view model and records a selected
 * analytics event. It then runs the action, records a succeeded or failed event from the action's
 * ActionResult, and invokes the view model's onCallDismissed callback. Every event goes through
 * EventDispatchKt.trackEvent with the view model's configuration.
 */
package elnovia;

import android.view.View;

import app.analytics.ride.DriverOnTheWayToPickupContactDriverFailedEvent;
import app.analytics.ride.DriverOnTheWayToPickupContactDriverSelectedEvent;
import app.analytics.ride.DriverOnTheWayToPickupContactDriverSucceededEvent;
import app.analytics.ride.DriverOnTheWayToPickupContactSupportFailedEvent;
import app.analytics.ride.DriverOnTheWayToPickupContactSupportSelectedEvent;
import app.analytics.ride.DriverOnTheWayToPickupContactSupportSucceededEvent;

import app.di3.BaseViewModelSheet;

import app.ui.EventDispatchKt;

import com.belronex.booking.presentation.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

import result.ActionResult;

public final class ElnoViaCallClickListener implements View.OnClickListener {
  /**
   * Set at construction and never changed. Only 0 is special, so values such as 1, 2 or -1 all
   * take the driver branch.
   */
  public final int type;
  /**
   * Its view model is fetched on every click rather than captured here, so the sheet must have one
   * by the time a tap arrives.
   */
  public final ElnoViaCallBottomSheetFragment fragment;

  public ElnoViaCallClickListener(ElnoViaCallBottomSheetFragment elnoViaCallBottomSheetFragment, int i) {
    this.type = i;
    this.fragment = elnoViaCallBottomSheetFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        BaseViewModelSheet elnoViaCallBottomSheetFragment = this.fragment;
        Intrinsics.checkNotNullParameter(elnoViaCallBottomSheetFragment, "this$0");
        // The cast assumes the sheet's view model is a RideViewModel; any other type throws
        // ClassCastException before any event is tracked.
        RideViewModel rideViewModel = (RideViewModel) elnoViaCallBottomSheetFragment.getViewModel();
        EventDispatchKt.trackEvent(rideViewModel, rideViewModel.configuration, DriverOnTheWayToPickupContactSupportSelectedEvent.INSTANCE);
        ActionResult e = rideViewModel.callSupport.invoke();
        // A result that is neither Success nor Failure records no outcome event, but the dismissal
        // callback below still runs.
        if (e instanceof ActionResult.Success) {
          EventDispatchKt.trackEvent(rideViewModel, rideViewModel.configuration, DriverOnTheWayToPickupContactSupportSucceededEvent.INSTANCE);
        } else if (e instanceof ActionResult.Failure) {
          EventDispatchKt.trackEvent(rideViewModel, rideViewModel.configuration, DriverOnTheWayToPickupContactSupportFailedEvent.INSTANCE);
        }
        // Runs after success and failure alike, so the sheet is dismissed whatever the call
        // outcome.
        rideViewModel.onCallDismissed.invoke();
        return;
      default:
        BaseViewModelSheet elnoViaCallBottomSheetFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(elnoViaCallBottomSheetFragment2, "this$0");
        RideViewModel rideViewModel2 = (RideViewModel) elnoViaCallBottomSheetFragment2.getViewModel();
        EventDispatchKt.trackEvent(rideViewModel2, rideViewModel2.configuration, DriverOnTheWayToPickupContactDriverSelectedEvent.INSTANCE);
        String f = rideViewModel2.driverPhoneNumber;
        if (f != null) {
            // Dialing happens only with a non-null number. The number is read once into f, so both
            // checks here see the same value.
            ActionResult e2 = rideViewModel2.dialNumber.invoke(f);
            if (e2 instanceof ActionResult.Success) {
                EventDispatchKt.trackEvent(rideViewModel2, rideViewModel2.configuration, DriverOnTheWayToPickupContactDriverSucceededEvent.INSTANCE);
            } else if (e2 instanceof ActionResult.Failure) {
                EventDispatchKt.trackEvent(rideViewModel2, rideViewModel2.configuration, DriverOnTheWayToPickupContactDriverFailedEvent.INSTANCE);
            }
        }
        // Without a number the contact attempt counts as failed
        if (f == null) {
            EventDispatchKt.trackEvent(rideViewModel2, rideViewModel2.configuration, DriverOnTheWayToPickupContactDriverFailedEvent.INSTANCE);
        }
        rideViewModel2.onCallDismissed.invoke();
        return;
    }
  }
}
