/*
 * Binding for a layout whose only located view is one ComposeView, found by resource id in slot 1,
 * with the ConstraintLayout root in slot 0. Nothing is observed, so invalidateAll() sets a single
 * dirty bit, executeBindings() clears it without touching any view, and hasPendingBindings()
 * reports whether the bit is still set.
 */
package app.booking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sixfiveninetaxis.passengerapp.booking.R;

public class WaitingConfirmationBindingImpl extends ComposeViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_waiting_confirmation_compose_view, 1);
    }

    public WaitingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses two slots: the root at 0 and the compose view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private WaitingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root keeps this binding under the dataBinding key, so the binding can be found from
        // the view.
        root.setTag(com.sixfiveninetaxis.passengerapp.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Only bit 0x1 is used: invalidateAll() sets it and executeBindings() clears it, since nothing is observed.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no LiveData is registered, so this method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }
}
