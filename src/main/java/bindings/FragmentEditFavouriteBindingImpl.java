package bindings;

import alrevel.AlreVelViewModel;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import favouritesui.ManageFavouritesViewModel;

/**
 * Binding of layout/fragment_edit_favourite.xml: the name field's text flows both ways with
 * editViewModel.typedName.
 */
public class FragmentEditFavouriteBindingImpl extends FragmentEditFavouriteBinding {

    /** Copies the name field's text into editViewModel.typedName, the name a custom favourite is saved under. */
    private final InverseBindingListener nameInputListener = new InverseBindingListener() {
        @Override public void onChange() {
            AlreVelViewModel model = mEditViewModel;
            if (model != null) model.getTypedName().setValue(TextViewBindingAdapter.getTextString(nameInput));
        }
    };

    /** 0x1 typedName changed; 0x2 a new edit view model; 0x4 a new view model; 0x8 set by invalidateAll(). */
    private long dirtyFlags = -1L;

    public FragmentEditFavouriteBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1,
              root.findViewById(R.id.toolbar),
              root.findViewById(R.id.nameInput),
              root.findViewById(R.id.saveButton),
              root.findViewById(R.id.deleteButton));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setEditViewModel(AlreVelViewModel editViewModel) {
        mEditViewModel = editViewModel;
        synchronized (this) { dirtyFlags |= 0x2L; }
        requestRebind();
    }

    @Override public void setViewModel(ManageFavouritesViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirtyFlags |= 0x4L; }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlreVelViewModel model = mEditViewModel;
        // A new edit view model or invalidateAll() reads the typed name again.
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<String> typedName = model != null ? model.getTypedName() : null;
            updateLiveDataRegistration(0, typedName);
            TextViewBindingAdapter.setText(nameInput, typedName != null ? typedName.getValue() : null);
        }
        // Only invalidateAll() sets 0x8, so the watcher is added once.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameInputListener);
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirtyFlags = 0x8L; }
        requestRebind();
    }

    @Override public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    /** Local field 0 is editViewModel.typedName. */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= 0x1L; }
        return true;
    }
}
