/*
 * Binds the coupons flow layout by holding its view model. setViewModel and setVariable store the
 * model, mark the binding dirty, notify property listeners and request a rebind. executeBindings
 * writes no views and only clears the flag.
 */
package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import couponsui.CouponsViewModel;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/activity_manage_coupons_flow.xml: holds the view model the layout is bound to. */
public class ActivityManageCouponsFlowBindingImpl extends ActivityManageCouponsFlowBinding {
    private boolean dirty;

    public ActivityManageCouponsFlowBindingImpl(DataBindingComponent component, View root) {
        // The layout must hold a view with id nav_host_fragment of type FragmentContainerView, and
        // a view of any other type fails the implicit cast.
        super(component, root, 0,
              root.findViewById(R.id.nav_host_fragment));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(CouponsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Any id other than the view model's returns false without touching state.
        if (variableId != BR.viewModel) return false;
        setViewModel((CouponsViewModel) variable);
        return true;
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
