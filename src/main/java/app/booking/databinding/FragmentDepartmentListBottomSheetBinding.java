/*
 * Binds the department list sheet. The constructor finds the RecyclerView and gives it a vertical
 * LinearLayoutManager, and setViewModel keeps the view model and asks for a rebind. On a rebind,
 * executeBindings subscribes once to the view model's item LiveData, and each emission tells the
 * list's adapter to redraw all rows. Until both a view model and a lifecycle owner are present,
 * each rebind tries the subscription again.
 */
package app.booking.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.sixfiveninetaxis.passengerapp.booking.BR;
import com.sixfiveninetaxis.passengerapp.booking.R;
import departments.DepartmentListViewModel;

/** Binding of layout/fragment_department_list_bottom_sheet.xml: holds the views the code reads and the variables the layout is bound to. */
public class FragmentDepartmentListBottomSheetBinding extends DepartmentListBottomSheetBinding {
    private boolean dirty;
    /**
     * Set once the item observer is attached, so later rebinds never add a second observer.
     */
    private boolean observing;

    public FragmentDepartmentListBottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.fragment_department_list_bottom_sheet_recycler_view));
        // findViewById returns null when the layout lacks the id, hence the check.
        if (recyclerView != null) recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(DepartmentListViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((DepartmentListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected void executeBindings() {
        DepartmentListViewModel viewModel;
        synchronized (this) { dirty = false; viewModel = mViewModel; }
        // The rows are redrawn whenever the view model publishes its departments (a page loaded or one selected).
        if (viewModel != null && getLifecycleOwner() != null && !observing) {
            observing = true;
            viewModel.getItemsLiveData().observe(getLifecycleOwner(), items -> {
                // The emitted list itself is not used, and nothing happens until an adapter has
                // been set on the list.
                if (recyclerView != null && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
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

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
