/*
 * Binds one pairing suggestion list item: a clickable card with a label, a progress bar and an
 * included vehicle info layout. setViewModel() or invalidateAll() marks the binding dirty.
 * executeBindings() then reads the loading state, clickability, vehicle info and title from the
 * model, pushes them into the views, and finally runs the included binding's own pass. No LiveData
 * is observed, so changes inside the model reach the views only through setViewModel() or
 * invalidateAll().
 */
package app.booking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.sixfiveninetaxis.passengerapp.booking.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import options.DeviceInfo;
import pairing.PairingInfoSuggestionsItemViewModel;

public class PairingInfoBinding extends TextBindingBase  {

    public final OptionsMenuBinding vehicleInfo;
    public final ProgressBar progress;
    public final MaterialCardView card;
    /**
     * Six views are mapped. The included layout is declared inside bindings[1] and placed at index
     * 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_driver_vehicle_info_booking"}, new int[]{4},
                new int[]{R.layout.layout_driver_vehicle_info_booking});
        sViewsWithIds = new SparseIntArray();
        // The divider is found by its id at index 5.
        sViewsWithIds.put(R.id.list_item_pairing_info_suggestions_divider, 5);
    }

    public PairingInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PairingInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the divider and the label to the base class with no local fields, since nothing
        // here is observed.
        super(bindingComponent, root, 0,
                (View) bindings[5],
                (TextView) bindings[2]);
        this.label.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // setContainedBinding makes the included binding's rebind requests go through this
        // binding.
        this.vehicleInfo = (OptionsMenuBinding) bindings[4];
        if (this.vehicleInfo != null) {
            setContainedBinding(this.vehicleInfo);
        }
        this.progress = (ProgressBar) bindings[3];
        this.progress.setTag(null);
        root.setTag(com.sixfiveninetaxis.passengerapp.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bits: 0x1 means a new model, 0x2 is set by invalidateAll(). Mask 3 matches either.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PairingInfoSuggestionsItemViewModel model = viewModel;

        Boolean viewModelItemLoading = null;
        CharSequence viewModelItemSubtitle = null;
        DeviceInfo viewModelItemMenuModel = null;
        Boolean viewModelItemVisibility = null;
        boolean itemClickable = false;
        boolean menuLoadingInverse = false;
        int ifMenuLoading = 0;

        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                viewModelItemLoading = model.isConfirmingPairing();
                viewModelItemVisibility = model.isClickable();
                viewModelItemMenuModel = model.getDriverVehicleInfo();
                viewModelItemSubtitle = model.getVehicleTitle();
            }
            // safeUnbox turns null into false, so with a null model the card is not clickable, the
            // progress bar is gone and the card is enabled.
            boolean loading = ViewDataBinding.safeUnbox(viewModelItemLoading);
            itemClickable = ViewDataBinding.safeUnbox(viewModelItemVisibility);

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= loading ? 8 : 4;
            }

            // The progress bar is only shown while loading
            ifMenuLoading = loading ? 0 : 8;
            // The card is enabled only while not loading. Example: a loading value of true gives
            // visibility 0 for the progress bar and a disabled card.
            menuLoadingInverse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelItemLoading));
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(label, viewModelItemSubtitle);
            this.card.setClickable(itemClickable);
            this.card.setEnabled(menuLoadingInverse);
            // The vehicle info model, which may be null, is handed to the included binding, which
            // binds it in its own pass.
            this.vehicleInfo.setMenuViewModel(viewModelItemMenuModel);
            this.progress.setVisibility(ifMenuLoading);
        }

        // Runs the included binding's pending pass on every call, even when none of this binding's
        // bits were set.
        executeBindingsOn(vehicleInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (vehicleInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 still matches mask 3. The included binding is
                // invalidated too, so both rebind fully.
                dirtyFlags = 0x2L;
        }
        vehicleInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void setViewModel(@Nullable PairingInfoSuggestionsItemViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 alone matches mask 3, so a new model rebinds every view of the item.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sixfiveninetaxis.passengerapp.booking.BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.sixfiveninetaxis.passengerapp.booking.BR.viewModel == variableId) {
            setViewModel((PairingInfoSuggestionsItemViewModel) variable);
            return true;
        }
        return false;
    }
}
