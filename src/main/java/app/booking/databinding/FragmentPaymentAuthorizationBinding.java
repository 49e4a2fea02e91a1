/*
 * Binds the payment authorization layout: its ComposeView, looked up by id, goes to
 * ComposeBinding, and no variables are bound. The dirty flag only marks a pending rebind.
 * invalidateAll sets it and executeBindings clears it, and executeBindings has nothing else to do.
 */
package app.booking.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.booking.R;

/** Binding of layout/fragment_payment_authorization.xml: holds the views the code reads. */
public class FragmentPaymentAuthorizationBinding extends ComposeBinding {
    private boolean dirty;

    public FragmentPaymentAuthorizationBinding(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.fragment_payment_authorization_compose_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since this binding keeps no variables.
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
