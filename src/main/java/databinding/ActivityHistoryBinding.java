/*
 * Base binding for the history activity layout: keeps the bound view model in mViewModel, which
 * the subclass's setter fills and getViewModel reads back.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.history.HistoryFlowViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_history.xml. */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is first called.
     */
    protected HistoryFlowViewModel mViewModel;

    protected ActivityHistoryBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(HistoryFlowViewModel viewModel);

    public HistoryFlowViewModel getViewModel() { return mViewModel; }
}
