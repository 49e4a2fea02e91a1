/*
 * Base type for the tips screen's layout binding. It exposes no views, only the TipsViewModel
 * field that the subclass's setViewModel writes and getViewModel reads.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tipmenu.TipsViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_tips.xml. */
public abstract class ActivityTipsBinding extends ViewDataBinding {
    protected TipsViewModel mViewModel;

    protected ActivityTipsBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(TipsViewModel viewModel);

    public TipsViewModel getViewModel() { return mViewModel; }
}
