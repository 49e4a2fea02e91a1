/*
 * Binds the cancellation reason sheet. It gives the RecyclerView a vertical LinearLayoutManager
 * and, once a view model and a lifecycle owner are both present, observes the view model's reason
 * items and tells the adapter to redraw on each change. The dirty flag, guarded by the instance
 * lock, marks that executeBindings must run; setViewModel and invalidateAll set it, and
 * requestRebind schedules the run.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.cancellation.CancellationReasonListViewModel;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/fragment_cancellation_reason_list_bottom_sheet.xml: the reason list of the sheet. */
public class BottomSheetBindingImpl extends BottomSheetBinding {
    private boolean dirty;
    /**
     * Set once the observer is registered, so later rebinds do not add a second observer for the
     * same list.
     */
    private boolean observing;

    public BottomSheetBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.recycler_view));
        // Set here because a RecyclerView lays out no rows without a layout manager.
        if (recyclerView != null) recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(CancellationReasonListViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((CancellationReasonListViewModel) variable);
        return true;
    }

    @Override protected void executeBindings() {
        CancellationReasonListViewModel viewModel;
        // The flag is cleared before the bind runs, so a setViewModel call made during the bind
        // sets it again and schedules another pass.
        synchronized (this) { dirty = false; viewModel = mViewModel; }
        // The rows are redrawn whenever the view model publishes its reasons (loaded or selected).
        if (viewModel != null && getLifecycleOwner() != null && !observing) {
            // Without a lifecycle owner this block is skipped and observing stays false, so a
            // rebind after setLifecycleOwner still registers the observer.
            observing = true;
            viewModel.getReasonItems().observe(getLifecycleOwner(), items -> {
                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    // The emitted list is not passed on; the adapter is only told that all rows
                    // may have changed. Nothing happens while no adapter is set.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    /**
     * The binding tracks no local observable fields (the count is 0 in the constructor), so no
     * field change triggers a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
