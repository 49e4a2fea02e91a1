/*
 * Binds one About row: it finds the title view under the row root and, having no variables, keeps
 * only a dirty flag. The parent About binding invalidates it and runs its bindings through
 * executeBindingsOn, so this row's pending state also counts toward the parent's.
 */
package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/layout_about_list_item.xml. */
public class LayoutAboutListItemBindingImpl extends LayoutAboutListItemBinding {
    private boolean dirty;

    public LayoutAboutListItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.title));
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }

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
