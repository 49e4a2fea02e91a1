/*
 * Holds three untyped values and a case number fixed by the constructor overload, and run casts
 * them back to act on one of five targets. Cases 0 to 2 open a payment-authorization screen in the
 * booking, delivery or pairing flow, passing the payment method id and client secret as string
 * arguments. Case 3 opens pairing code validation with the pairing info and intent id. The last
 * case does no navigation: it sizes and collapses the booking activity's bottom sheet around a
 * banner view and notifies the view model. The navigation cases do nothing when their controller
 * is null.
 */
package app.booking.navigation;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.core.domain.model.pairing.DomainPairingInfo;
import com.sixfiveninetaxis.passengerapp.booking.R;

import app.di3.BaseBannerFragment;
import app.booking.databinding.ActivityBookingBinding;
import app.booking.pairing.PairingCoordinatorImpl;
import app.delivery.navigation.PlaceDeliveryCoordinatorImpl;

import kotlin.NoWhenBranchMatchedException;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentNavigationTask implements Runnable {

    /**
     * What each slot holds depends on caseIndex, and run casts by that number alone.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;

    /**
     * Set to 0 through 4 by the overloads; run's default branch handles 4, the only value above 3
     * any constructor sets.
     */
    public final int caseIndex;

    public PaymentNavigationTask(String paymentMethodId, String clientSecret, PlaceBookingCoordinator placeBookingCoordinator) {
        this.caseIndex = 0;
        this.firstValue = paymentMethodId;
        this.secondValue = clientSecret;
        this.thirdValue = placeBookingCoordinator;
    }

    public PaymentNavigationTask(String paymentMethodId, String clientSecret, PlaceDeliveryCoordinatorImpl placeDeliveryCoordinator) {
        this.caseIndex = 1;
        this.firstValue = paymentMethodId;
        this.secondValue = clientSecret;
        this.thirdValue = placeDeliveryCoordinator;
    }

    public PaymentNavigationTask(String paymentMethodId, String clientSecret, PairingCoordinatorImpl pairingCoordinator) {
        this.caseIndex = 2;
        this.firstValue = paymentMethodId;
        this.secondValue = clientSecret;
        this.thirdValue = pairingCoordinator;
    }

    /**
     * The slots are filled out of parameter order: the pairing intent id goes into firstValue and
     * the pairing info into secondValue. Case 3 in run reads them back the same way, so the two
     * places must change together.
     */
    public PaymentNavigationTask(DomainPairingInfo pairingInfo, String pairingIntentId, PairingCoordinatorImpl pairingCoordinator) {
        this.caseIndex = 3;
        this.secondValue = pairingInfo;
        this.firstValue = pairingIntentId;
        this.thirdValue = pairingCoordinator;
    }

    public PaymentNavigationTask(BookingActivity bookingActivity, BaseBannerFragment baseBannerFragment, View view) {
        this.caseIndex = 4;
        this.firstValue = bookingActivity;
        this.secondValue = baseBannerFragment;
        this.thirdValue = view;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                String str = (String) this.firstValue;
                String str2 = (String) this.secondValue;
                PlaceBookingCoordinator placeBookingCoordinator = (PlaceBookingCoordinator) this.thirdValue;
                // Only the coordinator is checked. A null id or secret is stored in the bundle as
                // a null string.
                Intrinsics.checkNotNullParameter(placeBookingCoordinator, "this$0");
                NavController navHostController = placeBookingCoordinator.getNavHostController();
                if (navHostController != null) {
                    Bundle bundle = new Bundle();
                    // All three authorization cases use these same two keys; only the controller
                    // and the action differ.
                    bundle.putString("authorizationPaymentMethodId", str);
                    bundle.putString("authorizationClientSecret", str2);
                    navHostController.navigate(R.id.nav_graph_booking_action_booking_payment_authorization, bundle);
                    return;
                }
                return;
            case 1:
                String str3 = (String) this.firstValue;
                String str4 = (String) this.secondValue;
                PlaceDeliveryCoordinatorImpl placeDeliveryCoordinatorImpl = (PlaceDeliveryCoordinatorImpl) this.thirdValue;
                Intrinsics.checkNotNullParameter(placeDeliveryCoordinatorImpl, "this$0");
                NavController navController = placeDeliveryCoordinatorImpl.getNavController();
                if (navController != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("authorizationPaymentMethodId", str3);
                    bundle2.putString("authorizationClientSecret", str4);
                    navController.navigate(R.id.nav_graph_booking_action_delivery_payment_authorization, bundle2);
                    return;
                }
                return;
            case 2:
                String str5 = (String) this.firstValue;
                String str6 = (String) this.secondValue;
                PairingCoordinatorImpl pairingCoordinator = (PairingCoordinatorImpl) this.thirdValue;
                Intrinsics.checkNotNullParameter(pairingCoordinator, "this$0");
                NavController navController2 = pairingCoordinator.getNavController();
                if (navController2 != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("authorizationPaymentMethodId", str5);
                    bundle3.putString("authorizationClientSecret", str6);
                    navController2.navigate(R.id.nav_graph_pairing_action_pairing_payment_authorization, bundle3);
                    return;
                }
                return;
            case 3:
                DomainPairingInfo domainPairingInfo = (DomainPairingInfo) this.secondValue;
                String str7 = (String) this.firstValue;
                PairingCoordinatorImpl pairingCoordinator2 = (PairingCoordinatorImpl) this.thirdValue;
                Intrinsics.checkNotNullParameter(domainPairingInfo, "$pairingInfo");
                Intrinsics.checkNotNullParameter(str7, "$pairingIntentId");
                Intrinsics.checkNotNullParameter(pairingCoordinator2, "this$0");
                NavController navController3 = pairingCoordinator2.getNavController();
                if (navController3 != null) {
                    Bundle bundle4 = new Bundle();
                    Class cls = DomainPairingInfo.class;
                    // DomainPairingInfo is passed to putParcelable without a cast, so it is a
                    // Parcelable type and goes in under "pairingInfo"; the intent id is added
                    // afterwards as a string.
                    if (Parcelable.class.isAssignableFrom(cls)) {
                        bundle4.putParcelable("pairingInfo", domainPairingInfo);
                    } else if (Serializable.class.isAssignableFrom(cls)) {
                        bundle4.putSerializable("pairingInfo", (Serializable) (Object) domainPairingInfo);
                    } else {
                        throw new UnsupportedOperationException(Intrinsics.stringPlus(cls.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                    }
                    bundle4.putString("pairingIntentId", str7);
                    navController3.navigate(R.id.nav_graph_pairing_action_pairing_code_validation, bundle4);
                    return;
                }
                return;
            default:
                BookingActivity bookingActivity = (BookingActivity) this.firstValue;
                BaseBannerFragment baseBannerFragment = (BaseBannerFragment) this.secondValue;
                View view = (View) this.thirdValue;
                // A constant of BookingActivity (inlined by the compiler).
                int i = BookingActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(bookingActivity, "this$0");
                Intrinsics.checkNotNullParameter(baseBannerFragment, "$fragment");
                BottomSheetBehavior bottomSheetBehavior = bookingActivity.bottomSheetBehaviour;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                    throw null;
                }
                // A persistent banner's peek height is the view plus the drag handle, for example
                // 120 + 24 = 144 px; any other banner peeks at the view alone, 120 px. Both come
                // from measured heights, so a view not yet measured adds 0.
                boolean persistentBanner = baseBannerFragment.isPersistentBanner();
                int peekHeight;
                if (persistentBanner) {
                    int measuredHeight = view.getMeasuredHeight();
                    ActivityBookingBinding binding = bookingActivity.binding;
                    // The binding is read only on the persistent path, so an uninitialised binding
                    // throws only for persistent banners.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    peekHeight = measuredHeight + binding.activityBookingBottomSheetDragHandle.getMeasuredHeight();
                } else {
                    if (persistentBanner) {
                        throw new NoWhenBranchMatchedException();
                    }
                    peekHeight = view.getMeasuredHeight();
                }
                // The peek height is set before the state change, so the collapsed sheet settles
                // at the new height, and the view model hears onCollapsed only after the sheet was
                // told to collapse.
                bottomSheetBehavior.setPeekHeight(peekHeight);
                // The field is read and checked again. A null here ends run with an exception
                // after the peek height was already set.
                BottomSheetBehavior bottomSheetBehavior2 = bookingActivity.bottomSheetBehaviour;
                if (bottomSheetBehavior2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                    throw null;
                }
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bookingActivity.getViewModel().onCollapsed();
                return;
        }
    }

}
