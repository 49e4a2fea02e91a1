/*
 * Binds the confirm button's enabled state to the view state. setViewState marks the binding dirty
 * and schedules a rebind; executeBindings then enables the button only when a view state is set
 * and its isEnabled is true.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.ui.ViewState;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/layout_bottom_sheet_confirm.xml: holds the views the code reads and the variables the layout is bound to. */
public class LayoutBottomSheetConfirmBindingImpl extends LayoutBottomSheetConfirmBinding {
    /**
     * Read and written only under this object's lock.
     */
    private boolean dirty;

    public LayoutBottomSheetConfirmBindingImpl(DataBindingComponent component, View root) {
        // No local fields are observed, so a change inside the same ViewState object shows only
        // after setViewState or invalidateAll runs again.
        super(component, root, 0,
              root.findViewById(R.id.confirm_button));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewState(ViewState viewState) {
        mViewState = viewState;
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Always false: the view state can be set only through setViewState, never by variable id.
        return false;
    }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
        final ViewState viewState = mViewState;
        // A null view state leaves the button disabled.
        confirmButton.setEnabled(viewState != null && viewState.isEnabled);   // android:enabled="@{viewState.isEnabled}"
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
