/*
 * Concrete onboarding binding that looks up the navigation host container by id. It sets a dirty
 * flag whenever the view model is set or all bindings are invalidated, and clears it in
 * executeBindings. The flag is read and written under this object's lock and answers
 * hasPendingBindings; no field changes are observed, since onFieldChange always returns false.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import onboarding.OnboardingViewModel;

/** Binding of layout/activity_onboarding.xml: holds the view model the layout is bound to. */
public class OnboardingBindingImpl extends OnboardingBinding {
    private boolean dirty;

    public OnboardingBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.activity_onboarding_nav_host));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(OnboardingViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted; other ids return false, and a variable of a
        // non-matching type throws ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((OnboardingViewModel) variable);
        return true;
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
