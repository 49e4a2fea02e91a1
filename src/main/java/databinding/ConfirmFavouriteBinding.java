package databinding;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import favourites.confirm.ConfirmFavouriteViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_confirm_favourite.xml. */
public abstract class ConfirmFavouriteBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText nameField;
    protected ConfirmFavouriteViewModel mViewModel;

    protected ConfirmFavouriteBinding(DataBindingComponent component, View root, int localFieldCount, Toolbar toolbar, EditText nameField) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.nameField = nameField;
    }

    public abstract void setViewModel(ConfirmFavouriteViewModel viewModel);

    public ConfirmFavouriteViewModel getViewModel() { return mViewModel; }
}
