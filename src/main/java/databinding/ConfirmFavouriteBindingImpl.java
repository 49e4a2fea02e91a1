package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import favourites.confirm.ConfirmFavouriteViewModel;

/** Binding of layout/fragment_confirm_favourite.xml: holds the views the code reads and the variables the layout is bound to. */
public class ConfirmFavouriteBindingImpl extends ConfirmFavouriteBinding {
    private boolean dirty;

    public ConfirmFavouriteBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.toolbar),
              root.findViewById(R.id.nameField));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(ConfirmFavouriteViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((ConfirmFavouriteViewModel) variable);
            return true;
        }
        return false;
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
