/*
 * Concrete web fragment binding that finds its two views by id. It marks itself dirty whenever the
 * view model is set or everything is invalidated, and clears the flag when bindings execute. That
 * flag is its only state, guarded by this object's lock, and it is what hasPendingBindings
 * reports.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import app.web.WebViewModel;

/** Binding of layout/fragment_web.xml: holds the view model the layout is bound to. */
public class FragmentWebBindingImpl extends FragmentWebBinding {
    private boolean dirty;

    public FragmentWebBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.toolbar), root.findViewById(R.id.web_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(WebViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Any id other than the view model's is refused with false and leaves the binding
        // untouched; a variable of the wrong type for the view model id throws ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((WebViewModel) variable);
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
