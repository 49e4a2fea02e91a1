package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_profile.xml. */
public abstract class ActivityProfileBinding extends ViewDataBinding {

    protected ActivityProfileBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
