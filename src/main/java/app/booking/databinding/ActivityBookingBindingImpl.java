/*
 * Concrete binding for the booking screen. It locates sixteen views by resource id plus the slot-0
 * coordinator layout, hands them to ActivityBookingBinding, and tags the root with itself. No view
 * takes a bound value, so the dirty-flag cycle is bare: invalidateAll() marks the binding dirty
 * and asks for a rebind, executeBindings() only clears the mark, and hasPendingBindings() reports
 * whether the mark is still set. setVariable() routes the two layout variable ids to their typed
 * setters.
 */
package app.booking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sixfiveninetaxis.passengerapp.booking.BR;
import com.sixfiveninetaxis.passengerapp.booking.R;

import menu2.MenuViewModel;
import booking.presentation.BookingViewModel;

public class ActivityBookingBindingImpl extends ActivityBookingBinding {

    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns. Slot 0 is
     * left for the coordinator layout, so the numbering starts at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapview, 1);
        sViewsWithIds.put(R.id.activity_booking_pickup_pin, 2);
        sViewsWithIds.put(R.id.activity_booking_pickup_marker, 3);
        sViewsWithIds.put(R.id.activity_booking_destination_marker, 4);
        sViewsWithIds.put(R.id.activity_booking_top_elements, 5);
        sViewsWithIds.put(R.id.activity_booking_menu_btn, 6);
        sViewsWithIds.put(R.id.activity_booking_back_btn, 7);
        sViewsWithIds.put(R.id.activity_booking_pairing_btn, 8);
        sViewsWithIds.put(R.id.activity_booking_bottom_sheet, 9);
        sViewsWithIds.put(R.id.activity_booking_bottom_sheet_drag_handle, 10);
        sViewsWithIds.put(R.id.activity_booking_nav_host, 11);
        sViewsWithIds.put(R.id.activity_booking_bottom_sheet_anchors, 12);
        sViewsWithIds.put(R.id.activity_booking_delivery_btn, 13);
        sViewsWithIds.put(R.id.activity_booking_location_btn, 14);
        sViewsWithIds.put(R.id.activity_booking_bottom_sheet_guideline, 15);
        sViewsWithIds.put(R.id.bottom_elements, 16);
    }

    public ActivityBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots, indexes 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * Each super argument is the view in the slot that sViewsWithIds gave it, for example the back
     * button at slot 7 and the map view at slot 1. The cast type must match the layout's view
     * class, or construction throws ClassCastException.
     */
    private ActivityBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is registered, so onFieldChange() has no case and always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            );
        // Clears the tag on the slot-0 coordinator layout; the next line stores this binding on
        // root under the dataBinding key, so the binding can be found from the view.
        this.activityBookingCocl.setTag(null);
        root.setTag(com.sixfiveninetaxis.passengerapp.R.id.dataBinding, this);
        // The field initializer has already set -1 by this point; this call replaces it with the
        // single 0x4 bit and schedules the first pass.
        invalidateAll();
    }
    /**
     * Only bit 0x4 is ever set, by invalidateAll(); executeBindings() just clears it because no view takes bound values.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // requestRebind() schedules the pass instead of running executeBindings() inline.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * The layout's two variables: menuViewModel (a MenuViewModel) and viewModel (a BookingViewModel).
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.menuViewModel == variableId) {
            setBookingUiState((MenuViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setMapUiState((BookingViewModel) variable);
            return true;
        }
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout; a known id with a value of the wrong type throws at the cast.
        return false;
    }

    @Override
    public void setMapUiState(BookingViewModel MapUiState) {
    }

    @Override
    public void setBookingUiState(MenuViewModel BookingUiState) {
    }
}
