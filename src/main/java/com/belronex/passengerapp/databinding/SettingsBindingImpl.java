/*
 * Implements the settings binding with one dirty flag, guarded by this instance's lock.
 * Construction, setViewModel and invalidateAll set it and request a rebind. Since no view reads
 * the model, executeBindings only clears the flag, and hasPendingBindings reports it.
 */
package com.belronex.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.settings.SettingsViewModel;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/activity_settings.xml: holds the view model the layout is bound to. */
public class SettingsBindingImpl extends SettingsBinding {
    private boolean dirty;

    public SettingsBindingImpl(DataBindingComponent component, View root) {
        // With zero observed local fields, onFieldChange has nothing to react to and returns
        // false.
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(SettingsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; a value of another type under that id fails the cast
        // with a ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((SettingsViewModel) variable);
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
