/*
 * Declares the binding type for the settings layout, which exposes no views. It only keeps the
 * bound SettingsViewModel in mViewModel, which the subclass's setViewModel stores and getViewModel
 * returns; the value is null until set.
 */
package com.belronex.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.settings.SettingsViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_settings.xml. */
public abstract class SettingsBinding extends ViewDataBinding {
    protected SettingsViewModel mViewModel;

    protected SettingsBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel getViewModel() { return mViewModel; }
}
