/*
 * Binds a layout whose root ConstraintLayout holds one ComposeView. The constructor maps both
 * views, hands the compose view to the base class and marks itself for a first pass. There are no
 * variables or observed fields, so each binding pass only clears the flag that invalidateAll()
 * set.
 */
package app.booking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sixfiveninetaxis.passengerapp.booking.R;

public class DriverDetailsComposeBinding extends ComposeBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public DriverDetailsComposeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped. Index 0 is the root, and index 1 is the ComposeView, placed there
        // by the id entry added in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DriverDetailsComposeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.sixfiveninetaxis.passengerapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything.
        return true;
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.fragment_driver_details_compose_view, 1);
    }
}
