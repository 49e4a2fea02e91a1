package databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import app.databinding.ConfirmBinding;

/** Hand-written stand-in for what the data binding compiler generates for layout/layout_bottom_sheet_confirm.xml. */
public abstract class LayoutBottomSheetConfirmBinding extends ConfirmBinding {

    protected LayoutBottomSheetConfirmBinding(DataBindingComponent component, View root, int localFieldCount, Button confirmButton) {
        super(component, root, localFieldCount, confirmButton);
    }
}
