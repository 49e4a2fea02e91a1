/*
 * Binds the favourite item list row layout, which declares no variables. A lock-guarded dirty flag
 * is its only state: the constructor tags the root and calls invalidateAll to raise the flag and
 * request a rebind. executeBindings lowers the flag, and hasPendingBindings reports it.
 */
package com.sixfiveninetaxis.passengerapp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/list_item_favourite_item.xml: binds the root view. */
public class ListItemFavouriteItemBindingImpl extends ListItemFavouriteItemBinding {
    private boolean dirty;

    public ListItemFavouriteItemBindingImpl(DataBindingComponent component, View root) {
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
