/*
 * Binds the pairing-code screen to its view model. Six LiveData values (entered code, allowed code
 * length, progress, inline error, input enabled state and driver details) drive the code field,
 * its layout, the submit button, the icon and two texts. When one of those values changes, its
 * callback sets one dirty bit and a rebind follows; executeBindings() then reads and clears the
 * bits, re-registers the observed LiveData and pushes only the affected values into views. Text
 * typed into the field flows back through textListener into model.code.
 */
package app.booking.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belronex.passengerapp.presentation.ProgressButton;
import com.belronex.passengerapp.presentation.ProgressState;
import com.sixfiveninetaxis.passengerapp.booking.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fare2.InlineErrorBinding;
import app.fare2.InlineErrorViewModel;
import app.images.ImageLoad;
import app.ui.PropertyViewModel;
import validation.PairingCodeValidationViewModel;
import validation.PairingDriverDetailsState;

public class PairingCodeValidationBinding
    extends PairingCodeValidationBindingBase {

    /**
     * Filled in the static block with the toolbar at index 7 and the driver rings at index 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Runs when the code field's text changes and copies the field's current text into model.code.
     * It does nothing while the model or its code LiveData is null. Setting that LiveData can in
     * turn mark bit 0x1 and bind the same text back to the field.
     */
    public androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textInputProgrammatic = TextViewBindingAdapter.getTextString(codeInput);
            PairingCodeValidationViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> text = model.code;
                if (text != null) {
                    text.setValue(textInputProgrammatic);
                }
            }
        }
    };
    /**
     * All bits start set. The constructor's invalidateAll() replaces them with 0x80.
     */
    public long dirtyFlags = -1L;

    public PairingCodeValidationBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root) {
        // Nine views are mapped into the bindings array, at indexes 0 to 8, before the private
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PairingCodeValidationBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {

        // Six local fields, one per observed model value, numbered 0 to 5 as in onFieldChange().
        super(
            bindingComponent,
            root,
            6,
            (ImageView) bindings[1],
            (TextView) bindings[2],
            (ImageView) bindings[8],
            (TextInputEditText) bindings[5],
            (TextInputLayout) bindings[4],
            (ProgressButton) bindings[6],
            (Toolbar) bindings[7],
            (TextView) bindings[3]
        );

        // mapBindings() has already located these views, so their tags are cleared, and the root
        // layout's tag after them.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.codeInput.setTag(null);
        this.codeLayout.setTag(null);
        this.submitButton.setTag(null);
        this.subtitle.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);

        root.setTag(com.sixfiveninetaxis.passengerapp.R.id.dataBinding, this);
        // Sets flag 0x80 and requests the first pass, which also attaches the text watcher.
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x20 each mark one observed value, in order: code, length, progress, error,
     * input enabled, driver details. 0x40 means a new model and 0x80 is set by invalidateAll(). Flags are read
     * and cleared under the lock, so a change arriving mid-pass waits for the next one.
     */
    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so the whole pass works with the same model even if setViewModel() runs
        // meanwhile.
        PairingCodeValidationViewModel model = viewModel;

        // These defaults reach the views when the model, its LiveData or the held value is null:
        // null strings and states, length 0, and false for the enabled flag.
        boolean viewModelIsBlocked = false;
        PropertyViewModel viewModelDeviceName = null;
        String viewModelCode = null;
        ProgressState viewModelProgress = null;

        String viewModelDriverInfo = null;
        String viewModelDeviceInfo = null;
        int viewModelCodeLength = 0;
        PropertyViewModel viewModelDriverName = null;
        InlineErrorViewModel viewModelCodeError = null;
        String viewModelDriverImg = null;

        boolean ifModel = (model != null);
        // Each mask is one value's bit plus 0xc0, so a new model or invalidateAll() re-reads all six. Example:
        // a length change alone sets 0x2, which matches only 0xc2 here, so only the length filter
        // is rebuilt.
        if ((dirtyFlags & 0xff) != 0) {
            if ((dirtyFlags & 0xc1) != 0) {
                LiveData<String> text = null;
                if (ifModel) {
                    text = model.code;
                }
                // Registering under local field 0 moves the observer to the current LiveData, or
                // drops it when that is null, so later code changes arrive in onFieldChange() as
                // field 0.
                updateLiveDataRegistration(0, text);
                viewModelCode = text != null ? text.getValue() : null;
            }
            if ((dirtyFlags & 0xc2) != 0) {
                LiveData<Integer> length = null;
                if (ifModel) {
                    length = model.codeLength;
                }
                updateLiveDataRegistration(1, length);
                Integer codeLength = length != null ? length.getValue() : null;
                // A missing length becomes 0. For example, a null value gives a LengthFilter with
                // a maximum of 0.
                viewModelCodeLength = codeLength != null ? codeLength : 0;
            }
            if ((dirtyFlags & 0xc4) != 0) {
                LiveData<ProgressState> progress = null;
                if (ifModel) {
                    progress = model.progressState;
                }
                updateLiveDataRegistration(2, progress);
                viewModelProgress = progress != null ? progress.getValue() : null;
            }
            if ((dirtyFlags & 0xc8) != 0) {
                LiveData<InlineErrorViewModel> codeError = null;
                if (ifModel) {
                    codeError = model.codeError;
                }
                updateLiveDataRegistration(3, codeError);
                viewModelCodeError = codeError != null ? codeError.getValue() : null;
            }
            if ((dirtyFlags & 0xd0) != 0) {
                LiveData<Boolean> isBlocked = null;
                if (ifModel) {
                    isBlocked = model.codeInputEnabled;
                }
                updateLiveDataRegistration(4, isBlocked);
                Boolean nullViewModelIsBlocked = isBlocked != null ? isBlocked.getValue() : null;
                // safeUnbox turns a null Boolean into false, so the code layout stays disabled
                // until the model supplies true.
                viewModelIsBlocked = ViewDataBinding.safeUnbox(nullViewModelIsBlocked);
            }
            if ((dirtyFlags & 0xe0) != 0) {
                LiveData<PairingDriverDetailsState> deviceDetails = null;
                if (ifModel) {
                    deviceDetails = model.driverDetails;
                }
                updateLiveDataRegistration(5, deviceDetails);
                PairingDriverDetailsState nullDeviceDetails = deviceDetails != null ? deviceDetails.getValue() : null;
                // Without a driver details value, the image URL, title and subtitle all stay null.
                if (nullDeviceDetails != null) {
                    viewModelDriverName = nullDeviceDetails.driverInfo;
                    viewModelDeviceName = nullDeviceDetails.deviceInfo;
                    viewModelDriverImg = nullDeviceDetails.imageUrl;
                }
                // The property fields are cast to String. The title gets the device text and the
                // subtitle gets the driver text.
                viewModelDriverInfo = viewModelDriverName != null ? (String) viewModelDriverName.property: null;
                viewModelDeviceInfo = viewModelDeviceName != null ? (String) viewModelDeviceName.property: null;
            }
        }

        // Bit 0x20, a new model or invalidateAll() reloads the icon image and both texts together.
        if ((dirtyFlags & 0xe0) != 0) {
            ImageLoad.loadImage(this.icon, viewModelDriverImg);
            TextViewBindingAdapter.setText(this.title, viewModelDeviceInfo);
            TextViewBindingAdapter.setText(this.subtitle, viewModelDriverInfo);
        }
        if ((dirtyFlags & 0xc2) != 0) {
            int viewModelCodeLengthCopy = viewModelCodeLength;
            TextView codeInputView = this.codeInput;
            InputFilter[] filters = codeInputView.getFilters();
            // Update the first length filter, or append one if there is none
            if (filters != null) {
                boolean found = false;
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] instanceof InputFilter.LengthFilter) {
                        // A length filter already at the wanted maximum is left in place.
                        // Otherwise it is replaced in the same slot, which keeps the order of the
                        // other filters.
                        if (((InputFilter.LengthFilter) filters[i]).getMax() != viewModelCodeLengthCopy) {
                            filters[i] = new InputFilter.LengthFilter(viewModelCodeLengthCopy);
                        }
                        found = true;
                        break;
                    }
                }
                // Example: with filters [A] and no length filter, the array grows to [A,
                // LengthFilter(6)] for a code length of 6.
                if (!found) {
                    InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
                    extendedFilters[filters.length] = new InputFilter.LengthFilter(viewModelCodeLengthCopy);
                    filters = extendedFilters;
                }
            } else {
                // A null filter array is replaced by one that holds only the length filter.
                filters = new InputFilter[] {new InputFilter.LengthFilter(viewModelCodeLengthCopy)};
            }
            // The array is written back in every case, so the field holds the updated or extended
            // array.
            codeInputView.setFilters(filters);
        }
        if ((dirtyFlags & 0xc1) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // This keeps the round trip from watcher to model and back to the field from looping.
            TextViewBindingAdapter.setText(this.codeInput, viewModelCode);
        }
        // Only invalidateAll() sets 0x80, so the watcher is added once per invalidateAll(), not on every model change.
        if ((dirtyFlags & 0x80) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, textListener);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            boolean viewModelIsBlockedCopy = viewModelIsBlocked;
            // The layout's enabled state follows model.codeInputEnabled.
            this.codeLayout.setEnabled(viewModelIsBlockedCopy);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            InlineErrorViewModel viewModelCodeErrorCopy = viewModelCodeError;
            // A null error value is passed to InlineErrorBinding as it is.
            InlineErrorBinding.bindInlineError(this.codeLayout, viewModelCodeErrorCopy);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            ProgressState viewModelProgressCopy = viewModelProgress;
            // A null progress state is passed to the button unchanged.
            this.submitButton.setProgressState(viewModelProgressCopy);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether by a change callback, setViewModel() or
            // invalidateAll(), until executeBindings() clears them.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than adding to them, so earlier bits are dropped.
                // 0x80 alone still matches every mask in executeBindings().
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field ids match the registration indexes used in executeBindings(): 0 code, 1
        // length, 2 progress, 3 error, 4 input enabled, 5 driver details. The return value says
        // whether the change marked the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeLength((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelProgress((LiveData<ProgressState>) object, fieldId);
            case 3 :
                return onChangeViewModelCodeError((MutableLiveData<InlineErrorViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelIsBlocked((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDeviceDetails((MutableLiveData<PairingDriverDetailsState>) object, fieldId);
        }
        // Unknown ids change nothing.
        return false;
    }
    private boolean onChangeViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
            // Field id 0 means the LiveData value itself changed; any other id is ignored.
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                // Returning true lets the base class schedule a rebind for this change.
                return true;
            }
            return false;
    }
    private boolean onChangeViewModelCodeLength(MutableLiveData<Integer> ViewModelCodeLength, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeViewModelProgress(LiveData<ProgressState> ViewModelProgress, int fieldId) {
            // Sets 0x4, so the next pass re-reads progress and updates only the submit button.
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeViewModelCodeError(MutableLiveData<InlineErrorViewModel> ViewModelCodeError, int fieldId) {
            // Sets 0x8, which reaches only the inline error on the code layout.
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeViewModelIsBlocked(LiveData<Boolean> ViewModelIsBlocked, int fieldId) {
            // Sets 0x10, which reaches only the layout's enabled state.
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeViewModelDeviceDetails(MutableLiveData<PairingDriverDetailsState> ViewModelDeviceDetails, int fieldId) {
            // Sets 0x20, which reloads the icon, title and subtitle.
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
    }

    /**
     * Only the viewModel variable (BR.viewModel) exists; any other id is not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.sixfiveninetaxis.passengerapp.booking.BR.viewModel == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setViewModel((PairingCodeValidationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PairingCodeValidationViewModel viewModel) {
        // Only the model is swapped here. The LiveData observers move to the new model's values in
        // the next pass, because the 0x40 bit matches every per-value mask.
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8257538);
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.fragment_pairing_code_validation_toolbar, 7);
        sViewsWithIds.put(R.id.fragment_pairing_code_validation_driver_rings, 8);
    }

}
