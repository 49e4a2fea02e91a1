/*
 * Performs one of 29 fixed navigation moves for the booking coordinator, chosen by the integer
 * passed at construction. Most cases fetch the coordinator's navigation host controller and then
 * either navigate along an action with no arguments or pop the back stack. Cases 2 and 7 pop down
 * to a named destination, case 3 pops and then navigates, and case 10 uses the current activity's
 * back handling instead. Any index outside 0 to 27 lands in the default branch, which opens driver
 * details. A missing controller or activity turns the step into a no-op.
 */
package app.booking.navigation;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;

import com.sixfiveninetaxis.passengerapp.booking.R;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigationTask implements Runnable {

    /**
     * Used by every case, and each branch checks it for null only when run executes, so a null
     * coordinator is accepted at construction and throws later.
     */
    public final PlaceBookingCoordinator fragment;

    /**
     * Not range-checked. Values 0 to 27 select their own case, and any other value, such as 28 or
     * -1, falls through to the driver-details default.
     */
    public final int caseIndex;

    public FragmentNavigationTask(PlaceBookingCoordinator placeBookingCoordinator, int index) {
        caseIndex = index;
        // The switch has only a default arm, so every index stores the coordinator the same way
        // and nothing about the index is validated here.
        switch (index) {
            default:
                this.fragment = placeBookingCoordinator;
                return;
        }
    }

    @Override
    public final void run() {
        // Each branch ends in return, so no case runs on into the next.
        switch (caseIndex) {
            case 0:
                PlaceBookingCoordinator placeBookingCoordinator = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator, "this$0");
                // The controller is fetched when run executes, not when the task is built, so the
                // task uses whatever host is current at that moment.
                NavController navHostController = placeBookingCoordinator.getNavHostController();
                if (navHostController != null) {
                    // A null bundle passes no arguments. navigate resolves the id from the current
                    // destination, so the action must be reachable from whatever screen is showing
                    // when run executes, or the controller throws.
                    navHostController.navigate(R.id.nav_graph_booking_action_departments, null);
                    return;
                }
                return;
            case 1:
                PlaceBookingCoordinator placeBookingCoordinator2 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator2, "this$0");
                NavController navHostController2 = placeBookingCoordinator2.getNavHostController();
                if (navHostController2 != null) {
                    navHostController2.navigate(R.id.nav_graph_booking_action_notes, null);
                    return;
                }
                return;
            // Pops down to the offer destination. With inclusive false that destination stays on
            // top, and if it is not on the stack nothing is popped.
            case 2:
                PlaceBookingCoordinator placeBookingCoordinator3 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator3, "this$0");
                NavController navHostController3 = placeBookingCoordinator3.getNavHostController();
                if (navHostController3 != null) {
                    // Back to the offer the list was opened from.
                    navHostController3.popBackStack(R.id.nav_graph_booking_offer, false);
                    return;
                }
                return;
            // The current top is popped first, so the offer screen replaces it instead of stacking
            // above it; the navigate call passes an empty but non-null bundle.
            case 3:
                PlaceBookingCoordinator placeBookingCoordinator4 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator4, "this$0");
                NavController navHostController4 = placeBookingCoordinator4.getNavHostController();
                if (navHostController4 != null) {
                    navHostController4.popBackStack();
                }
                // The controller is read again after the pop. If the first read found none, the
                // pop is skipped but the navigate is still tried, and the offer screen is then
                // pushed on top.
                NavController navHostController5 = placeBookingCoordinator4.getNavHostController();
                if (navHostController5 != null) {
                    navHostController5.navigate(R.id.nav_graph_booking_action_offer, new Bundle());
                    return;
                }
                return;
            case 4:
                PlaceBookingCoordinator placeBookingCoordinator5 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator5, "this$0");
                NavController navHostController6 = placeBookingCoordinator5.getNavHostController();
                if (navHostController6 != null) {
                    navHostController6.navigate(R.id.nav_graph_offer_action_payment_selector, null);
                    return;
                }
                return;
            // Cases 5, 8, 14, 15, 16, 18, 21, 22, 23, 24, 26 and 27 all do this same one-step pop.
            // They are separate indices, so changing what one of them does leaves the others
            // unchanged.
            case 5:
                PlaceBookingCoordinator placeBookingCoordinator6 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator6, "this$0");
                NavController navHostController7 = placeBookingCoordinator6.getNavHostController();
                if (navHostController7 != null) {
                    navHostController7.popBackStack();
                    return;
                }
                return;
            case 6:
                PlaceBookingCoordinator placeBookingCoordinator7 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator7, "this$0");
                NavController navHostController8 = placeBookingCoordinator7.getNavHostController();
                if (navHostController8 != null) {
                    navHostController8.navigate(R.id.nav_graph_booking_action_play_store_rating_dialog_fragment, null);
                    return;
                }
                return;
            // Same pop-to form as case 2, but with the pickup-address destination kept on top.
            case 7:
                PlaceBookingCoordinator placeBookingCoordinator8 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator8, "this$0");
                NavController navHostController9 = placeBookingCoordinator8.getNavHostController();
                if (navHostController9 != null) {
                    // Back to the pickup, under every screen of the booking being made.
                    navHostController9.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 8:
                PlaceBookingCoordinator placeBookingCoordinator9 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator9, "this$0");
                NavController navHostController10 = placeBookingCoordinator9.getNavHostController();
                if (navHostController10 != null) {
                    navHostController10.popBackStack();
                    return;
                }
                return;
            case 9:
                PlaceBookingCoordinator placeBookingCoordinator10 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator10, "this$0");
                NavController navHostController11 = placeBookingCoordinator10.getNavHostController();
                if (navHostController11 != null) {
                    navHostController11.navigate(R.id.nav_graph_prebooking_confirmation_action_cancellation_reasons, null);
                    return;
                }
                return;
            case 10:
                PlaceBookingCoordinator placeBookingCoordinator11 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator11, "this$0");
                // Unlike every other case, this goes through the activity provider rather than the
                // navigation controller, so the activity's own back handling decides what happens;
                // with no current activity, nothing does.
                ComponentActivity activity = placeBookingCoordinator11.activityProvider.getCurrentActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 11:
                PlaceBookingCoordinator placeBookingCoordinator12 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator12, "this$0");
                NavController navHostController12 = placeBookingCoordinator12.getNavHostController();
                if (navHostController12 != null) {
                    navHostController12.navigate(R.id.nav_graph_ride_tracking_action_assigning_driver, null);
                    return;
                }
                return;
            case 12:
                PlaceBookingCoordinator placeBookingCoordinator13 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator13, "this$0");
                NavController navHostController13 = placeBookingCoordinator13.getNavHostController();
                if (navHostController13 != null) {
                    navHostController13.navigate(R.id.nav_graph_offer_action_coupons, null);
                    return;
                }
                return;
            // Same navigate as the second half of case 3, but without the pop before it, so the
            // offer screen is added above the current one.
            case 13:
                PlaceBookingCoordinator placeBookingCoordinator14 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator14, "this$0");
                NavController navHostController14 = placeBookingCoordinator14.getNavHostController();
                if (navHostController14 != null) {
                    navHostController14.navigate(R.id.nav_graph_booking_action_offer, new Bundle());
                    return;
                }
                return;
            case 14:
                PlaceBookingCoordinator placeBookingCoordinator15 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator15, "this$0");
                NavController navHostController15 = placeBookingCoordinator15.getNavHostController();
                if (navHostController15 != null) {
                    navHostController15.popBackStack();
                    return;
                }
                return;
            case 15:
                PlaceBookingCoordinator placeBookingCoordinator16 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator16, "this$0");
                NavController navHostController16 = placeBookingCoordinator16.getNavHostController();
                if (navHostController16 != null) {
                    navHostController16.popBackStack();
                    return;
                }
                return;
            case 16:
                PlaceBookingCoordinator placeBookingCoordinator17 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator17, "this$0");
                NavController navHostController17 = placeBookingCoordinator17.getNavHostController();
                if (navHostController17 != null) {
                    navHostController17.popBackStack();
                    return;
                }
                return;
            case 17:
                PlaceBookingCoordinator placeBookingCoordinator18 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator18, "this$0");
                NavController navHostController18 = placeBookingCoordinator18.getNavHostController();
                if (navHostController18 != null) {
                    navHostController18.navigate(R.id.nav_graph_booking_action_pre_booking_confirmation, null);
                    return;
                }
                return;
            case 18:
                PlaceBookingCoordinator placeBookingCoordinator19 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator19, "this$0");
                NavController navHostController19 = placeBookingCoordinator19.getNavHostController();
                if (navHostController19 != null) {
                    navHostController19.popBackStack();
                    return;
                }
                return;
            case 19:
                PlaceBookingCoordinator placeBookingCoordinator20 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator20, "this$0");
                NavController navHostController20 = placeBookingCoordinator20.getNavHostController();
                if (navHostController20 != null) {
                    navHostController20.navigate(R.id.nav_graph_booking_action_custom_fields, null);
                    return;
                }
                return;
            case 20:
                PlaceBookingCoordinator placeBookingCoordinator21 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator21, "this$0");
                NavController navHostController21 = placeBookingCoordinator21.getNavHostController();
                if (navHostController21 != null) {
                    navHostController21.navigate(R.id.nav_graph_booking_action_date, null);
                    return;
                }
                return;
            case 21:
                PlaceBookingCoordinator placeBookingCoordinator22 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator22, "this$0");
                NavController navHostController22 = placeBookingCoordinator22.getNavHostController();
                if (navHostController22 != null) {
                    navHostController22.popBackStack();
                    return;
                }
                return;
            case 22:
                PlaceBookingCoordinator placeBookingCoordinator23 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator23, "this$0");
                NavController navHostController23 = placeBookingCoordinator23.getNavHostController();
                if (navHostController23 != null) {
                    navHostController23.popBackStack();
                    return;
                }
                return;
            case 23:
                PlaceBookingCoordinator placeBookingCoordinator24 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator24, "this$0");
                NavController navHostController24 = placeBookingCoordinator24.getNavHostController();
                if (navHostController24 != null) {
                    navHostController24.popBackStack();
                    return;
                }
                return;
            case 24:
                PlaceBookingCoordinator placeBookingCoordinator25 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator25, "this$0");
                NavController navHostController25 = placeBookingCoordinator25.getNavHostController();
                if (navHostController25 != null) {
                    navHostController25.popBackStack();
                    return;
                }
                return;
            case 25:
                PlaceBookingCoordinator placeBookingCoordinator26 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator26, "this$0");
                NavController navHostController26 = placeBookingCoordinator26.getNavHostController();
                if (navHostController26 != null) {
                    navHostController26.navigate(R.id.nav_graph_ride_tracking_action_waiting_confirmation, null);
                    return;
                }
                return;
            case 26:
                PlaceBookingCoordinator placeBookingCoordinator27 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator27, "this$0");
                NavController navHostController27 = placeBookingCoordinator27.getNavHostController();
                if (navHostController27 != null) {
                    navHostController27.popBackStack();
                    return;
                }
                return;
            case 27:
                PlaceBookingCoordinator placeBookingCoordinator28 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator28, "this$0");
                NavController navHostController28 = placeBookingCoordinator28.getNavHostController();
                if (navHostController28 != null) {
                    navHostController28.popBackStack();
                    return;
                }
                return;
            // Reached by every index outside 0 to 27, so any out-of-range number opens driver
            // details instead of failing.
            default:
                PlaceBookingCoordinator placeBookingCoordinator29 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator29, "this$0");
                NavController navHostController29 = placeBookingCoordinator29.getNavHostController();
                if (navHostController29 != null) {
                    navHostController29.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null);
                    return;
                }
                return;
        }
    }

}
