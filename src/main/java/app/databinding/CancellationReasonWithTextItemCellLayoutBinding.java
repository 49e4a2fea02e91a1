package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/cancellation_reason_with_text_item_cell_layout.xml. */
public abstract class CancellationReasonWithTextItemCellLayoutBinding extends ViewDataBinding {

    protected CancellationReasonWithTextItemCellLayoutBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
