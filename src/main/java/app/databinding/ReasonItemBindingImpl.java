/*
 * Binds a cancellation reason row. setItem stores the item, marks the binding dirty and asks for a
 * rebind, and executeBindings then writes the item's label and selection into the radio button.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.cancellation.CancellationReasonItem;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/list_item_cancellation_reason.xml: shows the reason's label and whether it is selected. */
public class ReasonItemBindingImpl extends ReasonItemBinding {
    private boolean dirty;

    public ReasonItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.reason_button));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setItem(CancellationReasonItem item) {
        mItem = item;
        synchronized (this) { dirty = true; }
        // Only the rebind is requested here; no notifyPropertyChanged is sent for the item.
        requestRebind();
    }

    /**
     * The item is set only through setItem; setVariable takes no variable id and returns false for
     * every id.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }

    @Override protected void executeBindings() {
        CancellationReasonItem item;
        synchronized (this) { dirty = false; item = mItem; }
        // Skipped while no item is set or while the button is missing from the layout.
        if (item != null && reasonButton != null) {
            reasonButton.setText(item.getLabel());
            // Only a row whose item is selected shows its button checked.
            reasonButton.setChecked(item.isSelected());
            // The row takes the click; the button only shows the state.
            reasonButton.setClickable(false);
        }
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
