/*
 * Base type for the manage-favourites flow's layout binding. It exposes the FragmentContainerView
 * that hosts the flow's screens and keeps the ManageFavouritesViewModel, written by the subclass's
 * setViewModel and returned by getViewModel.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import favouritesui.ManageFavouritesViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_manage_favourites_flow.xml. */
public abstract class ActivityManageFavouritesFlowBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    protected ManageFavouritesViewModel mViewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields it may track; the
     * manage-favourites binding passes 0.
     */
    protected ActivityManageFavouritesFlowBinding(DataBindingComponent component, View root, int localFieldCount, FragmentContainerView navHostFragment) {
        super(component, root, localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public abstract void setViewModel(ManageFavouritesViewModel viewModel);

    public ManageFavouritesViewModel getViewModel() { return mViewModel; }
}
