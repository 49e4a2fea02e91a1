/*
 * Binding base for one selectable bottom sheet row: it holds the row's item layout view and the
 * BottomSheetItemSelectableViewModel bound to the row, and subclasses implement its setter.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bottomsheet.BottomSheetItemSelectableViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/list_item_selectable_bottom_sheet.xml. */
public abstract class ListItemSelectableBottomSheetBinding extends ViewDataBinding {
    /**
     * The row's container view, found by id in the subclass.
     */
    public final View itemLayout;
    protected BottomSheetItemSelectableViewModel mViewModel;

    protected ListItemSelectableBottomSheetBinding(DataBindingComponent component, View root, int localFieldCount, View itemLayout) {
        super(component, root, localFieldCount);
        this.itemLayout = itemLayout;
    }

    public abstract void setViewModel(BottomSheetItemSelectableViewModel viewModel);

    public BottomSheetItemSelectableViewModel getViewModel() { return mViewModel; }
}
