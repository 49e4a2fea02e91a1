/*
 * Runs one of five navigation steps, chosen by which constructor built it. Each overload fixes
 * caseIndex and stores its two arguments in the untyped fields argument and target, and run casts
 * them back in the matching switch branch. The fleet and booking-id cases open the offers and
 * booking-rating screens of the booking coordinator. The three favourite cases open the same
 * favourite-actions destination, each through a different coordinator's navigation controller.
 * Every branch skips navigation when the controller is null.
 */
package app.booking.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import app.booking.pairing.PairingCoordinatorImpl;
import app.delivery.navigation.PlaceDeliveryCoordinatorImpl;

import booking.DomainFleet;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.sixfiveninetaxis.passengerapp.booking.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteNavigationTask implements Runnable {

    /**
     * Holds a DomainFleet, DomainFavourite or String, and which one depends on caseIndex; run
     * casts it back to that type without checking.
     */
    public final Object argument;
    /**
     * The coordinator that owns the navigation controller: PlaceBookingCoordinator for cases 0 to
     * 2, PlaceDeliveryCoordinatorImpl for 3 and PairingCoordinatorImpl for 4.
     */
    public final Object target;

    /**
     * Set to 0 through 4 by the overloads, in the order they are declared. It is the only link
     * between the stored objects and the casts run applies, so a new overload needs both a new
     * number and a matching branch.
     */
    public final int caseIndex;

    public FavouriteNavigationTask(DomainFleet domainFleet, PlaceBookingCoordinator placeBookingCoordinator) {
        this.caseIndex = 0;
        this.argument = domainFleet;
        this.target = placeBookingCoordinator;
    }

    public FavouriteNavigationTask(DomainFavourite domainFavourite, PlaceBookingCoordinator placeBookingCoordinator) {
        this.caseIndex = 1;
        this.argument = domainFavourite;
        this.target = placeBookingCoordinator;
    }

    public FavouriteNavigationTask(String bookingId, PlaceBookingCoordinator placeBookingCoordinator) {
        this.caseIndex = 2;
        this.argument = bookingId;
        this.target = placeBookingCoordinator;
    }

    public FavouriteNavigationTask(DomainFavourite favourite, PlaceDeliveryCoordinatorImpl placeDeliveryCoordinator) {
        this.caseIndex = 3;
        this.argument = favourite;
        this.target = placeDeliveryCoordinator;
    }

    public FavouriteNavigationTask(DomainFavourite favourite, PairingCoordinatorImpl pairingCoordinator) {
        this.caseIndex = 4;
        this.argument = favourite;
        this.target = pairingCoordinator;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                DomainFleet domainFleet = (DomainFleet) this.argument;
                PlaceBookingCoordinator placeBookingCoordinator = (PlaceBookingCoordinator) this.target;
                Intrinsics.checkNotNullParameter(domainFleet, "$domainFleet");
                Intrinsics.checkNotNullParameter(placeBookingCoordinator, "this$0");
                // Only the fleet id is passed on, as a string argument; a null id throws at the
                // next check, before the controller is looked up.
                String str = domainFleet.fleetId;
                Intrinsics.checkNotNullParameter(str, "fleetId");
                NavController navHostController = placeBookingCoordinator.getNavHostController();
                if (navHostController != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fleetId", str);
                    navHostController.navigate(R.id.nav_graph_booking_action_offers, bundle);
                    return;
                }
                return;
            case 1:
                DomainFavourite favourite = (DomainFavourite) this.argument;
                PlaceBookingCoordinator this_apply = (PlaceBookingCoordinator) this.target;
                Intrinsics.checkNotNullParameter(favourite, "$favourite");
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                NavController navHostController2 = this_apply.getNavHostController();
                if (navHostController2 != null) {
                    Bundle bundle2 = new Bundle();
                    // DomainFavourite is passed to putParcelable without a cast, so it is a
                    // Parcelable type and the first branch is the one taken; the favourite travels
                    // under the key "favourite".
                    Class cls = DomainFavourite.class;
                    if (Parcelable.class.isAssignableFrom(cls)) {
                        bundle2.putParcelable("favourite", favourite);
                    } else if (Serializable.class.isAssignableFrom(cls)) {
                        bundle2.putSerializable("favourite", (Serializable) (Object) favourite);
                    } else {
                        throw new UnsupportedOperationException(Intrinsics.stringPlus(cls.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    navHostController2.navigate(R.id.nav_graph_booking_action_favourite_actions, bundle2);
                    return;
                }
                return;
            case 2:
                String bookingId = (String) this.argument;
                PlaceBookingCoordinator this_apply2 = (PlaceBookingCoordinator) this.target;
                Intrinsics.checkNotNullParameter(this_apply2, "this$0");
                // A null booking id is allowed here: run returns without navigating, while the
                // other cases throw on a null argument.
                if (bookingId != null) {
                    NavController navHostController3 = this_apply2.getNavHostController();
                    if (navHostController3 != null) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("bookingId", bookingId);
                        navHostController3.navigate(R.id.nav_graph_booking_action_booking_rating, bundle3);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Same favourite-actions destination and key as case 1, but reached through the
                // delivery coordinator's getNavController instead of getNavHostController.
                DomainFavourite domainFavourite = (DomainFavourite) this.argument;
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.target;
                Intrinsics.checkNotNullParameter(domainFavourite, "$favourite");
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinatorImpl, "this$0");
                NavController navController = placeDeliveryCoordinatorImpl.getNavController();
                if (navController != null) {
                    Bundle bundle4 = new Bundle();
                    Class cls2 = DomainFavourite.class;
                    if (Parcelable.class.isAssignableFrom(cls2)) {
                        bundle4.putParcelable("favourite", domainFavourite);
                    } else if (Serializable.class.isAssignableFrom(cls2)) {
                        bundle4.putSerializable("favourite", (Serializable) (Object) domainFavourite);
                    } else {
                        throw new UnsupportedOperationException(Intrinsics.stringPlus(cls2.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    navController.navigate(R.id.nav_graph_booking_action_favourite_actions, bundle4);
                    return;
                }
                return;
            // Only caseIndex 4 reaches here. The PairingCoordinatorImpl overload set it, so both casts
            // hold.
            default:
                DomainFavourite domainFavourite2 = (DomainFavourite) this.argument;
                PairingCoordinatorImpl pairingCoordinator = (PairingCoordinatorImpl) this.target;
                Intrinsics.checkNotNullParameter(domainFavourite2, "$favourite");
                Intrinsics.checkNotNullParameter(pairingCoordinator, "this$0");
                // Pairing flow: same key and destination as cases 1 and 3, through the pairing
                // coordinator's controller.
                NavController navController2 = pairingCoordinator.getNavController();
                if (navController2 != null) {
                    Bundle bundle5 = new Bundle();
                    Class cls3 = DomainFavourite.class;
                    if (Parcelable.class.isAssignableFrom(cls3)) {
                        bundle5.putParcelable("favourite", domainFavourite2);
                    } else if (Serializable.class.isAssignableFrom(cls3)) {
                        bundle5.putSerializable("favourite", (Serializable) (Object) domainFavourite2);
                    } else {
                        throw new UnsupportedOperationException(Intrinsics.stringPlus(cls3.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    navController2.navigate(R.id.nav_graph_booking_action_favourite_actions, bundle5);
                    return;
                }
                return;
        }
    }

}
