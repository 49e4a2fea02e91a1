/*
 * Declares the About screen's binding as a toolbar and three row bindings, all fixed at
 * construction, plus a view model slot that subclasses fill. Callers read the public fields
 * directly and use setViewModel and getViewModel for the model.
 */
package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.about.AboutViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_about.xml. */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final LayoutAboutListItemBinding item1;
    public final LayoutAboutListItemBinding item2;
    public final LayoutAboutListItemBinding item3;
    /**
     * Written only by subclasses, and getViewModel returns it as is, so it stays null until
     * setViewModel first runs.
     */
    protected AboutViewModel mViewModel;

    protected ActivityAboutBinding(DataBindingComponent component, View root, int localFieldCount, Toolbar toolbar, LayoutAboutListItemBinding item1, LayoutAboutListItemBinding item2, LayoutAboutListItemBinding item3) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
    }

    public abstract void setViewModel(AboutViewModel viewModel);

    public AboutViewModel getViewModel() { return mViewModel; }
}
