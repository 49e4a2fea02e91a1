/*
 * Binding of the pairing finalization layout, with no variables and no observed fields. The dirty
 * flag only marks a pending rebind: invalidateAll sets it and requests the rebind, executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package app.booking.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_pairing_finalization.xml: binds the root view. */
public class FragmentPairingFinalizationBinding extends ViewDataBinding {
    private boolean dirty;

    public FragmentPairingFinalizationBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, because this binding keeps no variables.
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
