/*
 * Opens the address-offer screen for one address field when run as a Runnable. run takes the three
 * values set at construction, puts the field type into a bundle under "focusedField" and navigates
 * through the coordinator's navigation host controller. The focused flag picks either the plain
 * offer-address action or its on-error action, and both get the same bundle. When the coordinator
 * has no controller, run does nothing.
 */
package app.booking.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.belronex.core.presentation.AddressFieldType;
import com.sixfiveninetaxis.passengerapp.booking.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AddressFieldNavigationTask implements Runnable {

    /**
     * True selects the normal offer-address action and false selects the on-error action; the
     * argument passed is the same either way.
     */
    public final boolean focused;
    public final AddressFieldType addressFieldType;
    public final PlaceBookingCoordinator fragment;

    public AddressFieldNavigationTask(boolean focused, AddressFieldType addressFieldType, PlaceBookingCoordinator placeBookingCoordinator) {
        this.focused = focused;
        this.addressFieldType = addressFieldType;
        this.fragment = placeBookingCoordinator;
    }

    @Override
    public final void run() {
        boolean bl = this.focused;
        AddressFieldType addressFieldType = this.addressFieldType;
        PlaceBookingCoordinator placeBookingCoordinator = this.fragment;
        // Throws before any navigation if either stored reference is null; focused is a primitive
        // and needs no check.
        Intrinsics.checkNotNullParameter(addressFieldType, "$addressFieldType");
        Intrinsics.checkNotNullParameter(placeBookingCoordinator, "this$0");
        if (bl) {
            Intrinsics.checkNotNullParameter(addressFieldType, "focusedField");
            Intrinsics.checkNotNullParameter(addressFieldType, "focusedField");
            NavController navHostController = placeBookingCoordinator.getNavHostController();
            if (navHostController != null) {
                Bundle bundle = new Bundle();
                Class cls = AddressFieldType.class;
                // The type is tested at run time. A Parcelable type goes in with putParcelable,
                // otherwise a Serializable one goes in with putSerializable. If neither matches,
                // the bundle stays empty and navigation still goes ahead without the argument.
                if (Parcelable.class.isAssignableFrom(cls)) {
                    bundle.putParcelable("focusedField", (Parcelable) (Object) addressFieldType);
                } else if (Serializable.class.isAssignableFrom(cls)) {
                    bundle.putSerializable("focusedField", (Serializable) addressFieldType);
                }
                navHostController.navigate(R.id.nav_graph_booking_action_offer_address, bundle);
            }
        } else {
            Intrinsics.checkNotNullParameter(addressFieldType, "focusedField");
            Intrinsics.checkNotNullParameter(addressFieldType, "focusedField");
            NavController navHostController2 = placeBookingCoordinator.getNavHostController();
            if (navHostController2 != null) {
                Bundle bundle2 = new Bundle();
                Class cls2 = AddressFieldType.class;
                if (Parcelable.class.isAssignableFrom(cls2)) {
                    bundle2.putParcelable("focusedField", (Parcelable) (Object) addressFieldType);
                } else if (Serializable.class.isAssignableFrom(cls2)) {
                    bundle2.putSerializable("focusedField", (Serializable) addressFieldType);
                }
                navHostController2.navigate(R.id.nav_graph_booking_action_offer_address_on_error, bundle2);
            }
        }
    }

}
