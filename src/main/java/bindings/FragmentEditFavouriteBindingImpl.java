package bindings;

import alrevel.AlreVelViewModel;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import favouritesui.ManageFavouritesViewModel;

/** Binding of layout/fragment_edit_favourite.xml: holds the views the code reads and the variables the layout is bound to. */
public class FragmentEditFavouriteBindingImpl extends FragmentEditFavouriteBinding {
    private boolean dirty;

    public FragmentEditFavouriteBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.toolbar),
              root.findViewById(R.id.nameInput),
              root.findViewById(R.id.saveButton),
              root.findViewById(R.id.deleteButton));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setEditViewModel(AlreVelViewModel editViewModel) {
        mEditViewModel = editViewModel;
        // The name field writes what is typed to the view model's typed name.
        nameInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence text, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable text) {
                if (mEditViewModel != null) mEditViewModel.getTypedName().setValue(text.toString());
            }
        });
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override public void setViewModel(ManageFavouritesViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((ManageFavouritesViewModel) variable);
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
