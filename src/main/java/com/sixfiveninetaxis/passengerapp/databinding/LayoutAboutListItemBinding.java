package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/layout_about_list_item.xml. */
public abstract class LayoutAboutListItemBinding extends ViewDataBinding {

    protected LayoutAboutListItemBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
