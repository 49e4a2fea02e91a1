/*
 * Binding base for the user settings layout, whose list shows the favourites of the
 * FavouritesSettingsViewModel. It exposes the toolbar and the RecyclerView and keeps the view
 * model that the subclass's setViewModel writes and getViewModel returns.
 */
package bindings;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import favouritessettings.FavouritesSettingsViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_user_settings.xml. */
public abstract class FragmentUserSettingsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    /**
     * The subclass observes this model's favourites list to refresh the RecyclerView.
     */
    protected FavouritesSettingsViewModel mViewModel;

    protected FragmentUserSettingsBinding(DataBindingComponent component, View root, int localFieldCount, Toolbar toolbar,
            RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(FavouritesSettingsViewModel viewModel);

    public FavouritesSettingsViewModel getViewModel() { return mViewModel; }
}
