/*
 * Binds the generic error layout, which has no variables and no watched fields, so onFieldChange
 * always reports no change and setVariable refuses every id. A dirty flag is all that
 * hasPendingBindings reports: it is set on construction and by invalidateAll, and cleared in
 * executeBindings.
 */
package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/generic_error.xml: binds the root view. */
public class GenericErrorBindingImpl extends GenericErrorBinding {
    private boolean dirty;

    public GenericErrorBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        return false;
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
