package app.booking.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sixfiveninetaxis.passengerapp.R;

import binding.TextBindingAdapter;
import pairing.finalization.PairingDriverDetailsSource;

/**
 * Binds a PairingDriverDetailsSource to a text input. The text flows both ways; the hint and
 * helper text go one way, to the layout.
 */
public class TextInputBindingImpl extends TextInputBinding  {

    public final TextInputLayout mboundView0;

    /**
     * Copies the input's current text into model.text. Does nothing while the model or its text
     * holder is null.
     */
    public androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputProgrammatic = TextBindingAdapter.getText(textInput);
            PairingDriverDetailsSource model = viewModel;
            if (model != null) {
                MutableLiveData<String> text = model.text;
                if (text != null) {
                    text.setValue(textInputProgrammatic);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 4.
     */
    public long dirtyFlags = -1L;

    public TextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 2 covers the two indices read below: 0 for the layout and 1 for the input.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextInputEditText) bindings[1]);
        textInput.setTag(null);
        this.mboundView0 = (TextInputLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bits: 0x1 means the text value changed, 0x2 a new model, 0x4 set by invalidateAll(). Flags are read and
     * cleared under the lock, so a change arriving during this pass is kept for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String viewModelInputLabel = null;
        String viewModelInputHint = null;
        String viewModelInputValue = null;
        PairingDriverDetailsSource model = viewModel;

        boolean ifModel = (model != null);
        // Mask 7 matches any bit; mask 6 matches a new model or invalidateAll(). Example: after setViewModel
        // only 0x2 is set, so hint, helper text and text are re-read, but the watcher is not added
        // again.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (ifModel) {
                    viewModelInputLabel = model.hint;
                    viewModelInputHint = model.helperText;
                }
            }
            LiveData<String> text = null;
            if (model != null) {
                text = model.text;
            }
            updateLiveDataRegistration(0, text);
            viewModelInputValue = text != null ? text.getValue() : null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextBindingAdapter.setText(textInput, viewModelInputValue);
        }
        // Only invalidateAll() sets 0x4, so the watcher is added once per invalidateAll(), not on every model change.
        if ((dirtyFlags & 4) != 0) {
            TextBindingAdapter.setTextWatcher(textInput, null, null, null, textListener);
        }
        if ((dirtyFlags & 6) != 0) {
            this.mboundView0.setHint(viewModelInputLabel);
            this.mboundView0.setHelperText(viewModelInputHint);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputValue((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((PairingDriverDetailsSource) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the text dirty. Other ids report no change.
     */
    private boolean onChangeViewModelInputValue(MutableLiveData<String> ViewModelInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PairingDriverDetailsSource Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is routed by onFieldChange() to onChangeViewModel. With a null model, the next pass sets
     * hint, helper text and text to null.
     */
    @Override
    public void setViewModel(@Nullable PairingDriverDetailsSource Model) {
        updateRegistration(1, Model);
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257538);
        requestRebind();
    }

}
