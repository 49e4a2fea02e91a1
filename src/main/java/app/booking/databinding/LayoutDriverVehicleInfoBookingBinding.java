/*
 * Binds the driver and vehicle panel of a booking. Four option rows, each a LinearLayout holding a
 * text view, plus the root layout, are passed to OptionsMenuBinding. setMenuViewModel, also
 * reached through setVariable, stores a DeviceInfo, marks the binding dirty and asks for a rebind.
 * The rebind's executeBindings then hands each row one of the model's details through bindOption,
 * which sets the row's visibility and text.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.PropertyViewModel;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.booking.BR;
import com.sixfiveninetaxis.passengerapp.booking.R;
import options.DeviceInfo;

/** Binding of layout/layout_driver_vehicle_info_booking.xml: holds the views the code reads and the variables the layout is bound to. */
public class LayoutDriverVehicleInfoBookingBinding extends OptionsMenuBinding {
    private boolean dirty;

    public LayoutDriverVehicleInfoBookingBinding(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.layout_driver_vehicle_info_booking_first_option),
              root.findViewById(R.id.layout_driver_vehicle_info_booking_second_option),
              root.findViewById(R.id.layout_driver_vehicle_info_booking_third_option),
              root.findViewById(R.id.layout_driver_vehicle_info_booking_fourth_option),
              root.findViewById(R.id.layout_driver_vehicle_info_booking_root_layout));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setMenuViewModel(DeviceInfo menuViewModel) {
        mMenuViewModel = menuViewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.menuViewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.menuViewModel) {
            setMenuViewModel((DeviceInfo) variable);
            return true;
        }
        return false;
    }

    /** The rows show the model's colour, driver's name, make and plate, each only when it can be shown. */
    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        // With no model set, every detail is null, so all four rows are hidden and their texts
        // cleared.
        DeviceInfo model = mMenuViewModel;
        bindOption(firstOption, R.id.layout_driver_vehicle_info_booking_first_option_text, model != null ? model.getColour() : null);
        bindOption(secondOption, R.id.layout_driver_vehicle_info_booking_second_option_text, model != null ? model.getDriverName() : null);
        bindOption(thirdOption, R.id.layout_driver_vehicle_info_booking_third_option_text, model != null ? model.getMake() : null);
        bindOption(fourthOption, R.id.layout_driver_vehicle_info_booking_fourth_option_text, model != null ? model.getPlate() : null);
    }

    /**
     * A row shows only when its detail exists and its canShowProperty flag is true. For example, a
     * colour detail with canShowProperty false and a property set stays hidden, yet its text is
     * still written. The row therefore already holds current text if a later pass shows it.
     */
    private static void bindOption(LinearLayout option, int textId, PropertyViewModel<String> detail) {
        option.setVisibility(detail != null && detail.canShowProperty ? View.VISIBLE : View.GONE);
        // The text view is looked up inside the row by id on every pass.
        TextViewBindingAdapter.setText(option.findViewById(textId), detail != null ? detail.property : null);
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
