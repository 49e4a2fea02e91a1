/*
 * Binding base for the cancellation reason bottom sheet: it holds the sheet's RecyclerView and the
 * CancellationReasonListViewModel the sheet is bound to. The setter is left to the subclass, which
 * stores the value into mViewModel and schedules the rebind.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.cancellation.CancellationReasonListViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_cancellation_reason_list_bottom_sheet.xml. */
public abstract class BottomSheetBinding extends ViewDataBinding {
    /**
     * Found by id in the subclass; it is null when the layout has no view with that id.
     */
    public final RecyclerView recyclerView;
    protected CancellationReasonListViewModel mViewModel;

    protected BottomSheetBinding(DataBindingComponent component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CancellationReasonListViewModel viewModel);

    public CancellationReasonListViewModel getViewModel() { return mViewModel; }
}
