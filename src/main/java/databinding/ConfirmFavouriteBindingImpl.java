package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import favourites.confirm.ConfirmFavouriteViewModel;

/**
 * Binding of layout/fragment_confirm_favourite.xml: the toolbar shows viewModel.headerTitle, the
 * address view viewModel.addressText; the name field's text flows both ways with viewModel.displayName.
 */
public class ConfirmFavouriteBindingImpl extends ConfirmFavouriteBinding {
    private final TextView addressText;

    /** Copies the name field's text into viewModel.displayName, the name the favourite is saved under. */
    private final InverseBindingListener nameFieldListener = new InverseBindingListener() {
        @Override public void onChange() {
            ConfirmFavouriteViewModel model = mViewModel;
            if (model != null) model.getDisplayName().setValue(TextViewBindingAdapter.getTextString(nameField));
        }
    };

    /** 0x1 headerTitle, 0x2 addressText, 0x4 displayName changed; 0x8 a new view model; 0x10 set by invalidateAll(). */
    private long dirtyFlags = -1L;

    public ConfirmFavouriteBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 3,
              root.findViewById(R.id.toolbar),
              root.findViewById(R.id.nameField));
        addressText = root.findViewById(R.id.addressText);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(ConfirmFavouriteViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirtyFlags |= 0x8L; }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConfirmFavouriteViewModel model = mViewModel;
        String title = null;
        String address = null;
        String name = null;
        // Each value's mask is its bit plus 0x18, so a new view model or invalidateAll() reads all three.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<String> headerTitle = model != null ? model.getHeaderTitle() : null;
            updateLiveDataRegistration(0, headerTitle);
            title = headerTitle != null ? headerTitle.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<String> addressValue = model != null ? model.getAddressText() : null;
            updateLiveDataRegistration(1, addressValue);
            address = addressValue != null ? addressValue.getValue() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            MutableLiveData<String> displayName = model != null ? model.getDisplayName() : null;
            updateLiveDataRegistration(2, displayName);
            name = displayName != null ? displayName.getValue() : null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(addressText, address);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(nameField, name);
        }
        // Only invalidateAll() sets 0x10, so the watcher is added once.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(nameField, null, null, null, nameFieldListener);
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirtyFlags = 0x10L; }
        requestRebind();
    }

    @Override public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    /** Local field 0 is headerTitle, 1 addressText, 2 displayName: a change marks its own bit. */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) { dirtyFlags |= 1L << localFieldId; }
        return true;
    }
}
