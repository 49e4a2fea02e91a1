/*
 * Binds a pickup line of two TextViews from TextPairBinding to the RideViewModel's pickup and
 * pickupPrependText LiveData, each holding a PropertyViewModel with text and a canShowProperty
 * flag. onFieldChange() turns a change on local id 0 or 1 into dirty bit 0x1 or 0x2,
 * setViewModel() sets 0x4, and invalidateAll() sets 0x8. executeBindings() snapshots and clears
 * the bits. It then recomputes and applies the subtitle from pickup under mask 0xd and the title
 * from pickupPrependText under mask 0xe. A missing model, LiveData or value hides the view and
 * sets its text to null.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sixfiveninetaxis.passengerapp.R;

import elnovia.RideViewModel;
import app.ui.PropertyViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PickupTextBindingImpl extends TextPairBinding {

    /**
     * Bits: 0x1 pickup changed, 0x2 pickupPrependText changed, 0x4 view model replaced, 0x8 full
     * rebind. It starts at -1, so every bit reads as pending until invalidateAll() resets it.
     */
    public long dirtyFlags = -1L;

    /**
     * No id map is passed, so all three slots come from the layout's binding tags: slot 0 is the
     * root LinearLayout, slot 1 the title and slot 2 the subtitle.
     */
    public PickupTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private PickupTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData ids, 0 and 1, handled in onFieldChange().
        super(bindingComponent, root, 2,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // The binding tags are cleared once the views sit in fields; the root then stores this
        // binding under the dataBinding key.
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both 0xd and 0xe, so the next executeBindings() refreshes both views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(RideViewModel ViewModel) {
        // A new model's LiveData only take effect once executeBindings() sees bit 0x4 and
        // re-registers ids 0 and 1 on them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; other ids return false, and a value that is not a
        // RideViewModel throws at the cast.
        if (com.sixfiveninetaxis.passengerapp.booking.BR.viewModel == variableId) {
            setViewModel((RideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the pickup registration and id 1 the pickupPrependText one, matching the
        // updateLiveDataRegistration calls in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPickupProperty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPickupPrependText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPickupProperty(androidx.lifecycle.MutableLiveData ViewModelPickupProperty, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit; returning true tells
        // ViewDataBinding to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupPrependText(androidx.lifecycle.MutableLiveData ViewModelPickupPrependText, int fieldId) {
        // Follows the same rule as pickup, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change that arrives while executeBindings() runs sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelPickupPrependTextCanShowPropertyViewVISIBLEViewGONE = 0;
        int viewModelPickupPropertyCanShowPropertyViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPickupProperty2 = null;
        java.lang.String viewModelPrependText = null;
        RideViewModel viewModel = mViewModel;

        // 0xd is the pickup, model and rebind bits, and 0xe is the pickupPrependText, model and
        // rebind bits. So a pickup change alone (0x1) recomputes only the subtitle.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelPickupProperty = null;
                PropertyViewModel viewModelPickupPropertyGetValue = null;
                boolean viewModelPickupPropertyCanShowProperty = false;

                if (viewModel != null) {
                    // read viewModel.pickup
                    viewModelPickupProperty = viewModel.pickup;
                }
                // Registering id 0 again follows a swapped model to its new LiveData; a null model
                // passes null and drops the observer.
                updateLiveDataRegistration(0, viewModelPickupProperty);

                if (viewModelPickupProperty != null) {
                    // read viewModel.pickup.getValue()
                    viewModelPickupPropertyGetValue = (PropertyViewModel) viewModelPickupProperty.getValue();
                }
                // A null value leaves the text null and canShowProperty false, so the subtitle
                // ends up GONE and empty.
                if (viewModelPickupPropertyGetValue != null) {
                    // read viewModel.pickup.getValue().getProperty()
                    viewModelPickupProperty2 = (String) viewModelPickupPropertyGetValue.property;
                    // read viewModel.pickup.getValue().getCanShowProperty()
                    viewModelPickupPropertyCanShowProperty = viewModelPickupPropertyGetValue.canShowProperty;
                }
                // Bits 0x40 and 0x80 only record in the local copy which branch was taken.
                if(viewModelPickupPropertyCanShowProperty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read viewModel.pickup.getValue().getCanShowProperty() ? View.VISIBLE : View.GONE
                viewModelPickupPropertyCanShowPropertyViewVISIBLEViewGONE = (viewModelPickupPropertyCanShowProperty) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelPickupPrependText1 = null;
                PropertyViewModel viewModelPickupPrependTextGetValue = null;
                boolean viewModelPrependTextCanShowProperty = false;

                if (viewModel != null) {
                    // read viewModel.pickupPrependText
                    viewModelPickupPrependText1 = viewModel.pickupPrependText;
                }
                updateLiveDataRegistration(1, viewModelPickupPrependText1);

                if (viewModelPickupPrependText1 != null) {
                    // read viewModel.pickupPrependText.getValue()
                    viewModelPickupPrependTextGetValue = (PropertyViewModel) viewModelPickupPrependText1.getValue();
                }
                if (viewModelPickupPrependTextGetValue != null) {
                    // read viewModel.pickupPrependText.getValue().getCanShowProperty()
                    viewModelPrependTextCanShowProperty = viewModelPickupPrependTextGetValue.canShowProperty;
                    // read viewModel.pickupPrependText.getValue().getProperty()
                    viewModelPrependText = (String) viewModelPickupPrependTextGetValue.property;
                }
                if(viewModelPrependTextCanShowProperty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read viewModel.pickupPrependText.getValue().getCanShowProperty() ? View.VISIBLE : View.GONE
                viewModelPickupPrependTextCanShowPropertyViewVISIBLEViewGONE = (viewModelPrependTextCanShowProperty) ? View.VISIBLE : View.GONE;
            }
        }

        // Visibility and text are set together under the same mask. For example, a pickup value
        // with canShowProperty true shows the subtitle with its property text.
        if ((dirtyFlags & 0xdL) != 0) {
            this.subtitleView.setVisibility(viewModelPickupPropertyCanShowPropertyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelPickupProperty2);
        }
        // The title follows pickupPrependText in the same way, under mask 0xe.
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleView.setVisibility(viewModelPickupPrependTextCanShowPropertyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleView, viewModelPrependText);
        }
    }
}
