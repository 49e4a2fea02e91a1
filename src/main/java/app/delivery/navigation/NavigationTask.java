/*
 * Runs one navigation step of the delivery coordinator, chosen by the action index given at
 * construction. Each run asks the coordinator for its NavController again and does nothing when
 * that returns null. Cases 0, 4, 8, 9, 10 and 13 navigate forward to a fixed destination with no
 * arguments. Cases 1 and 2 first check whether a bottom sheet fragment of a named class is already
 * present. Every other index pops the back stack, and case 3 pops back to the pickup address
 * destination rather than by one entry.
 */
package app.delivery.navigation;

import androidx.navigation.NavController;

import com.sixfiveninetaxis.passengerapp.booking.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationTask implements Runnable {
    /**
     * Indices 0 to 14 each have their own case; any other value falls to the default branch, which
     * pops the back stack once.
     */
    public final int action;
    public final PlaceDeliveryCoordinatorImpl coordinator;

    public NavigationTask(PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl, int i11) {
        this.action = i11;
        this.coordinator = placeDeliveryCoordinatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i11 = this.action;
        PlaceDeliveryCoordinatorImpl coordinatorImpl = this.coordinator;
        // Each action index stands for one navigation step of the coordinator
        switch (i11) {
            case 0:
                // This throws if the coordinator is null, so a task built with a null coordinator
                // fails on every index.
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                // The controller is fetched on each run rather than cached, so a task posted early
                // uses whatever controller the coordinator holds when the task actually runs.
                NavController navController = coordinatorImpl.getNavController();
                if (navController != null) {
                    navController.navigate(R.id.nav_graph_delivery_action_search_delivery_destination_address, null);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                // hasFragmentOfClass is given a fully qualified class name. While the payment
                // method sheet is already present, the step does nothing, so running this task
                // twice does not open a second sheet.
                if (!coordinatorImpl.hasFragmentOfClass("com.belronex.booking.presentation.delivery.payment.DeliveryPaymentMethodListBottomSheetFragment")) {
                    NavController navController2 = coordinatorImpl.getNavController();
                    if (navController2 != null) {
                        navController2.navigate(R.id.nav_graph_delivery_action_payment_selector, null);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                // This uses the same guard as case 1, for the delivery date sheet.
                if (!coordinatorImpl.hasFragmentOfClass("com.belronex.booking.presentation.delivery.date.DeliveryDateBottomSheetFragment")) {
                    NavController navController3 = coordinatorImpl.getNavController();
                    if (navController3 != null) {
                        navController3.navigate(R.id.nav_graph_delivery_action_date_selector, null);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController4 = coordinatorImpl.getNavController();
                if (navController4 != null) {
                    // popBackStack with inclusive false removes the entries above the pickup
                    // address destination and leaves that destination on top. If the destination
                    // is not on the stack, nothing is popped.
                    navController4.popBackStack(R.id.nav_graph_booking_pickup_address, false);
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController5 = coordinatorImpl.getNavController();
                if (navController5 != null) {
                    navController5.navigate(R.id.nav_graph_delivery_action_order_form, null);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController6 = coordinatorImpl.getNavController();
                if (navController6 != null) {
                    // A plain popBackStack removes only the top destination. Cases 5, 6, 7, 11, 12
                    // and 14 and the default branch all do exactly this.
                    navController6.popBackStack();
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController7 = coordinatorImpl.getNavController();
                if (navController7 != null) {
                    navController7.popBackStack();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController8 = coordinatorImpl.getNavController();
                if (navController8 != null) {
                    navController8.popBackStack();
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController9 = coordinatorImpl.getNavController();
                if (navController9 != null) {
                    // Cases 8, 9 and 10 navigate to booking and ride tracking destinations, not
                    // delivery ones, but they follow the same null-controller rule.
                    navController9.navigate(R.id.nav_graph_booking_action_pre_booking_confirmation, null);
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController10 = coordinatorImpl.getNavController();
                if (navController10 != null) {
                    navController10.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null);
                    return;
                }
                return;
            case 10:
                // This case names the checked value "$this_run" instead of "this$0". Only the
                // message of the null failure differs.
                Intrinsics.checkNotNullParameter(coordinatorImpl, "$this_run");
                NavController navController11 = coordinatorImpl.getNavController();
                if (navController11 != null) {
                    navController11.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null);
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController12 = coordinatorImpl.getNavController();
                if (navController12 != null) {
                    navController12.popBackStack();
                    return;
                }
                return;
            case 12:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController13 = coordinatorImpl.getNavController();
                if (navController13 != null) {
                    navController13.popBackStack();
                    return;
                }
                return;
            case 13:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController14 = coordinatorImpl.getNavController();
                if (navController14 != null) {
                    // This mirrors case 0, but targets the pickup address search instead of the
                    // destination address search.
                    navController14.navigate(R.id.nav_graph_delivery_action_search_delivery_pickup_address, null);
                    return;
                }
                return;
            case 14:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController15 = coordinatorImpl.getNavController();
                if (navController15 != null) {
                    navController15.popBackStack();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(coordinatorImpl, "this$0");
                NavController navController16 = coordinatorImpl.getNavController();
                if (navController16 != null) {
                    navController16.popBackStack();
                    return;
                }
                return;
        }
    }
}
