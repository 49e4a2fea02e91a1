/*
 * Keeps one pending-bindings flag: setting the view model or invalidating marks it dirty and
 * schedules a rebind. executeBindings writes to no view; it only clears the flag.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.history.HistoryFlowViewModel;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/activity_history.xml: holds the view model the layout is bound to. */
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {
    /**
     * Written only inside synchronized blocks and read by the synchronized hasPendingBindings, all
     * on this lock.
     */
    private boolean dirty;

    public ActivityHistoryBindingImpl(DataBindingComponent component, View root) {
        // Zero local fields: no observable is watched, so onFieldChange is never needed.
        super(component, root, 0);
        setRootTag(root);
        // Starting dirty makes the first rebind run executeBindings once.
        invalidateAll();
    }

    @Override public void setViewModel(HistoryFlowViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than viewModel is refused with false.
        if (variableId != BR.viewModel) return false;
        setViewModel((HistoryFlowViewModel) variable);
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
