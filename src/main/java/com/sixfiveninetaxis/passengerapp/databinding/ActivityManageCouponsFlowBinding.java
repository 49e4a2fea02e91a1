/*
 * Declares the coupons flow binding as a container view for the navigation host, set once in the
 * constructor, and a view model slot. Subclasses write the slot through setViewModel and callers
 * read it back through getViewModel, which returns null until it is first set.
 */
package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import couponsui.CouponsViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_manage_coupons_flow.xml. */
public abstract class ActivityManageCouponsFlowBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    protected CouponsViewModel mViewModel;

    protected ActivityManageCouponsFlowBinding(DataBindingComponent component, View root, int localFieldCount, FragmentContainerView navHostFragment) {
        super(component, root, localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public abstract void setViewModel(CouponsViewModel viewModel);

    public CouponsViewModel getViewModel() { return mViewModel; }
}
