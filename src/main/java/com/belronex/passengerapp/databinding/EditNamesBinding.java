/*
 * Declares the edit-names layout's toolbar and two name fields, which code reaches by field, and
 * holds the bound EditNamesViewModel. EditNamesBindingImpl sets that view model and does the
 * actual binding.
 */
package com.belronex.passengerapp.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.profile.names.EditNamesViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_edit_names.xml. */
public abstract class EditNamesBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText firstName;
    public final EditText lastName;
    /**
     * Null until setViewModel is called; only the subclass writes it.
     */
    protected EditNamesViewModel mViewModel;

    protected EditNamesBinding(DataBindingComponent component, View root, int localFieldCount, Toolbar toolbar,
            EditText firstName, EditText lastName) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public abstract void setViewModel(EditNamesViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, null if it was never called.
     */
    public EditNamesViewModel getViewModel() { return mViewModel; }
}
