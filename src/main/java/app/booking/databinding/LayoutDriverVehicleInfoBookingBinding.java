package app.booking.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.booking.BR;
import com.sixfiveninetaxis.passengerapp.booking.R;
import device.DeviceInfo;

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

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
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
