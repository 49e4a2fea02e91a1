/*
 * Declares the booking screen's typed view references on top of ViewDataBinding: a map view,
 * marker and pin containers, Compose-hosted buttons, a bottom sheet with its drag handle and
 * anchors, a top element group and the coordinator layout. ActivityBookingBindingImpl fills these
 * fields from the slot array that ViewDataBinding.mapBindings builds, and implements the two
 * abstract setters that its setVariable() routes to. Every field is final, so each one stays bound
 * to the same view for the binding's lifetime.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.maps.MapView;

import menu2.MenuViewModel;
import booking.presentation.BookingViewModel;

public abstract class ActivityBookingBinding extends ViewDataBinding {
  public final ComposeView activityBookingBackBtn;

  public final FrameLayout activityBookingBottomSheet;

  public final ConstraintLayout activityBookingBottomSheetAnchors;

  public final FrameLayout activityBookingBottomSheetDragHandle;

  public final CoordinatorLayout activityBookingCocl;

  public final ComposeView activityBookingDeliveryBtn;

  public final FrameLayout activityBookingDestinationMarker;

  public final ComposeView activityBookingLocationBtn;

  public final ComposeView activityBookingMenuBtn;

  public final ComposeView activityBookingPairingBtn;

  public final FrameLayout activityBookingPickupMarker;

  public final ComposeView activityBookingPickupPin;

  public final ConstraintLayout activityBookingTopElements;

  public final MapView mapview;

  public final ComposeView bottomElements;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores each
   * view. The subclass decides which array slot feeds which parameter, so reordering this
   * positional list must be mirrored in ActivityBookingBindingImpl's casts.
   */
  public ActivityBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView activityBookingBackBtn, FrameLayout activityBookingBottomSheet,
      ConstraintLayout activityBookingBottomSheetAnchors,
      FrameLayout activityBookingBottomSheetDragHandle, Guideline activityBookingBottomSheetGuideline,
      CoordinatorLayout activityBookingCocl, ComposeView activityBookingDeliveryBtn,
      FrameLayout activityBookingDestinationMarker, ComposeView activityBookingLocationBtn,
      ComposeView activityBookingMenuBtn, FragmentContainerView activityBookingNavHost,
      ComposeView activityBookingPairingBtn, FrameLayout activityBookingPickupMarker,
      ComposeView activityBookingPickupPin, ConstraintLayout activityBookingTopElements,
      MapView mapview, ComposeView bottomElements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBookingBackBtn = activityBookingBackBtn;
    this.activityBookingBottomSheet = activityBookingBottomSheet;
    this.activityBookingBottomSheetAnchors = activityBookingBottomSheetAnchors;
    this.activityBookingBottomSheetDragHandle = activityBookingBottomSheetDragHandle;
    this.activityBookingCocl = activityBookingCocl;
    this.activityBookingDeliveryBtn = activityBookingDeliveryBtn;
    this.activityBookingDestinationMarker = activityBookingDestinationMarker;
    this.activityBookingLocationBtn = activityBookingLocationBtn;
    this.activityBookingMenuBtn = activityBookingMenuBtn;
    this.activityBookingPairingBtn = activityBookingPairingBtn;
    this.activityBookingPickupMarker = activityBookingPickupMarker;
    this.activityBookingPickupPin = activityBookingPickupPin;
    this.activityBookingTopElements = activityBookingTopElements;
    this.mapview = mapview;
    this.bottomElements = bottomElements;
  }

  /**
   * Receives the value that ActivityBookingBindingImpl.setVariable() routes from the menuViewModel
   * id; the parameter is typed MenuViewModel, so a value of another type fails at the cast there.
   */
  public abstract void setBookingUiState(MenuViewModel bookingUiState);

  /**
   * Receives the value that setVariable() routes from the viewModel id, cast to BookingViewModel.
   */
  public abstract void setMapUiState(BookingViewModel mapUiState);
}
