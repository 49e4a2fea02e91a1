/*
 * Performs one of two moves for the booking coordinator, chosen by the index given at
 * construction: 0 pops one entry off the back stack, and every other value opens pending ride
 * tracking. Both fetch the navigation host controller when run executes and do nothing if it is
 * null.
 */
package app.booking.navigation;

import androidx.navigation.NavController;

import com.sixfiveninetaxis.passengerapp.booking.R;

import kotlin.jvm.internal.Intrinsics;

public final class PendingRideNavigationTask implements Runnable {

    public final PlaceBookingCoordinator fragment;

    /**
     * Not validated; 1 and 7, for example, both open pending ride tracking.
     */
    public final int caseIndex;

    public PendingRideNavigationTask(PlaceBookingCoordinator placeBookingCoordinator, int index) {
        caseIndex = index;
        this.fragment = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                PlaceBookingCoordinator placeBookingCoordinator = this.fragment;
                // The coordinator is checked only here, so a null one throws when run executes,
                // not at construction.
                Intrinsics.checkNotNullParameter(placeBookingCoordinator, "this$0");
                NavController navHostController = placeBookingCoordinator.getNavHostController();
                if (navHostController != null) {
                    navHostController.popBackStack();
                    return;
                }
                return;
            default:
                PlaceBookingCoordinator placeBookingCoordinator2 = this.fragment;
                Intrinsics.checkNotNullParameter(placeBookingCoordinator2, "this$0");
                NavController navHostController2 = placeBookingCoordinator2.getNavHostController();
                if (navHostController2 != null) {
                    navHostController2.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null);
                    return;
                }
                return;
        }
    }

}
