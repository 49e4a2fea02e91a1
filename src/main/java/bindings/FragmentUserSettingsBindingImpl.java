/*
 * Binds the user settings layout. Setting the view model also subscribes to its favourites list,
 * and a single boolean dirty flag tracks pending bindings. executeBindings() only clears that flag
 * and writes nothing to the views, so list updates reach the screen only through the observer.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import favouritessettings.FavouritesSettingsViewModel;

/** Binding of layout/fragment_user_settings.xml: holds the view model the layout is bound to. */
public class FragmentUserSettingsBindingImpl extends FragmentUserSettingsBinding {
    private boolean dirty;

    public FragmentUserSettingsBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.toolbar), root.findViewById(R.id.recycler_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(FavouritesSettingsViewModel viewModel) {
        mViewModel = viewModel;
        // The list shows the view model's rows: each new list redraws the adapter's rows.
        if (viewModel != null && getLifecycleOwner() != null) {
            // The subscription is tied to the binding's lifecycle owner; when no owner is set yet,
            // or the view model is null, no observer is added.
            viewModel.getFavouritesList().observe(getLifecycleOwner(), rows -> {
                // The emitted rows are not read here; a list that arrives before an adapter is
                // attached is dropped without error.
                if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
            });
        }
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((FavouritesSettingsViewModel) variable);
        return true;
    }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
