/*
 * Base type for the add-favourite flow's layout binding. It exposes the fragment container that
 * hosts the flow's screens and keeps the AddFavouriteViewModel, which the subclass's setViewModel
 * writes and getViewModel reads back.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import favouritesui.AddFavouriteViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_add_favourite_flow.xml. */
public abstract class ActivityAddFavouriteFlowBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    /**
     * Null until setViewModel runs.
     */
    protected AddFavouriteViewModel mViewModel;

    protected ActivityAddFavouriteFlowBinding(DataBindingComponent component, View root, int localFieldCount, FragmentContainerView navHostFragment) {
        super(component, root, localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public abstract void setViewModel(AddFavouriteViewModel viewModel);

    public AddFavouriteViewModel getViewModel() { return mViewModel; }
}
