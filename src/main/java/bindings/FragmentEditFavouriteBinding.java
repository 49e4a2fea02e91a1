package bindings;

import alrevel.AlreVelViewModel;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import favouritesflow.ManageFavouritesFlowViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_edit_favourite.xml. */
public abstract class FragmentEditFavouriteBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText nameInput;
    public final Button saveButton;
    public final Button deleteButton;
    protected AlreVelViewModel mEditViewModel;
    protected ManageFavouritesFlowViewModel mViewModel;

    protected FragmentEditFavouriteBinding(DataBindingComponent component, View root, int localFieldCount, Toolbar toolbar, EditText nameInput, Button saveButton, Button deleteButton) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
    }

    public abstract void setEditViewModel(AlreVelViewModel editViewModel);

    public AlreVelViewModel getEditViewModel() { return mEditViewModel; }

    public abstract void setViewModel(ManageFavouritesFlowViewModel viewModel);

    public ManageFavouritesFlowViewModel getViewModel() { return mViewModel; }
}
