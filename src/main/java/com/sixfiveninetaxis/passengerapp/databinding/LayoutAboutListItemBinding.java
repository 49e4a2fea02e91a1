/*
 * Declares one About row binding, which exposes its title text view; the parent About binding
 * writes the row label into that view during its own executeBindings.
 */
package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/layout_about_list_item.xml. */
public abstract class LayoutAboutListItemBinding extends ViewDataBinding {
    public final TextView title;

    protected LayoutAboutListItemBinding(DataBindingComponent component, View root, int localFieldCount, TextView title) {
        super(component, root, localFieldCount);
        this.title = title;
    }
}
