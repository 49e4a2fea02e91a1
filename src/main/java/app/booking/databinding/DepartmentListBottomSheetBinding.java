/*
 * Base binding of the department list bottom sheet, holding its RecyclerView and the view model
 * slot. The subclass implements setViewModel and stores the value into mViewModel. getViewModel
 * reads that field back, so it returns null until a view model has been set.
 */
package app.booking.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import departments.DepartmentListViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_department_list_bottom_sheet.xml. */
public abstract class DepartmentListBottomSheetBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected DepartmentListViewModel mViewModel;

    protected DepartmentListBottomSheetBinding(DataBindingComponent component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(DepartmentListViewModel viewModel);

    public DepartmentListViewModel getViewModel() { return mViewModel; }
}
