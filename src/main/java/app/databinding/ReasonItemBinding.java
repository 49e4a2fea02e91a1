/*
 * Binding base for one cancellation reason row: it exposes the row's RadioButton and the
 * CancellationReasonItem bound to the row, which the subclass sets through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.cancellation.CancellationReasonItem;

/** Hand-written stand-in for what the data binding compiler generates for a cancellation reason row. */
public abstract class ReasonItemBinding extends ViewDataBinding {
    /**
     * Null when the row's layout has no view with that id; the subclass checks for that before
     * using it.
     */
    public final RadioButton reasonButton;
    protected CancellationReasonItem mItem;

    protected ReasonItemBinding(DataBindingComponent component, View root, int localFieldCount, RadioButton reasonButton) {
        super(component, root, localFieldCount);
        this.reasonButton = reasonButton;
    }

    public abstract void setItem(CancellationReasonItem item);

    public CancellationReasonItem getItem() { return mItem; }
}
