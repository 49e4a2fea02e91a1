/*
 * Links the two name fields to the view model's first and last name LiveData. setViewModel and
 * invalidateAll mark the binding dirty and ask for a rebind. executeBindings then clears the flag
 * and, when both a view model and a lifecycle owner are present and this view model differs from
 * the one already linked, adds an observer and a text watcher to each field.
 */
package com.belronex.passengerapp.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import app.profile.names.EditNamesViewModel;

/**
 * Binding of layout/fragment_edit_names.xml: holds the view model the layout is bound to; the two
 * name fields are bound both ways to its first and last name (the layout's two-way text bindings).
 */
public class EditNamesBindingImpl extends EditNamesBinding {
    /**
     * True from a change request until the next executeBindings starts; hasPendingBindings reports
     * it; guarded by this object's lock.
     */
    private boolean dirty;
    /**
     * The view model whose LiveData are already linked, so a rebind with the same one adds no
     * second observer or watcher.
     */
    private EditNamesViewModel bound;

    public EditNamesBindingImpl(DataBindingComponent component, View root) {
        // A local field count of 0 means the base class tracks no observable fields here, which is
        // why onFieldChange returns false.
        super(component, root, 0,
              root.findViewById(R.id.toolbar), root.findViewById(R.id.first_name), root.findViewById(R.id.last_name));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(EditNamesViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((EditNamesViewModel) variable);
        return true;
    }

    @Override protected void executeBindings() {
        EditNamesViewModel viewModel;
        synchronized (this) { dirty = false; viewModel = mViewModel; }
        LifecycleOwner owner = getLifecycleOwner();
        // With no view model or no lifecycle owner yet, nothing is linked and bound stays
        // unchanged, so a later rebind with both present still links.
        if (viewModel == null || owner == null || viewModel == bound) return;
        bound = viewModel;
        bindText(firstName, viewModel.getFirstName(), owner);
        bindText(lastName, viewModel.getLastName(), owner);
    }

    /** Shows [value] in [field] and writes what the user types back into it. */
    private static void bindText(EditText field, MutableLiveData<String> value, LifecycleOwner owner) {
        // The equality check stops an echo: after the user types "Ann", the watcher stores "Ann",
        // and the observer then sees the field already holds it and leaves the cursor alone. Null
        // values leave the field as it is.
        value.observe(owner, text -> {
            if (text != null && !text.equals(field.getText().toString())) field.setText(text);
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Writes only on a real change, so the setText from the observer, which fires this
                // watcher too, does not set the LiveData again.
                if (!s.toString().equals(value.getValue())) value.setValue(s.toString());
            }
        });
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
