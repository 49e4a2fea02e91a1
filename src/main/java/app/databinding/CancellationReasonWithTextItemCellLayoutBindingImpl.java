/*
 * Binding for a cancellation reason cell that carries no variables: setVariable takes none and
 * executeBindings only clears the dirty flag. The binding therefore only tags its root view and
 * keeps ViewDataBinding's pending-bindings state in step.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/cancellation_reason_with_text_item_cell_layout.xml: binds the root view. */
public class CancellationReasonWithTextItemCellLayoutBindingImpl extends CancellationReasonWithTextItemCellLayoutBinding {
    private boolean dirty;

    public CancellationReasonWithTextItemCellLayoutBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so setVariable returns false for every id.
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
