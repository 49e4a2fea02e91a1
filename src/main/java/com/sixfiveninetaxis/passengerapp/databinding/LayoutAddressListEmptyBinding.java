package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/layout_address_list_empty.xml. */
public abstract class LayoutAddressListEmptyBinding extends ViewDataBinding {

    protected LayoutAddressListEmptyBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
