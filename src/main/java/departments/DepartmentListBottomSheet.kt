/*
 * Shows a paged, selectable department list in a bottom sheet bound to a DepartmentListViewModel
 * subclass. The first page is requested in onViewCreated. Later pages come from a scroll listener,
 * which checks the view model's fetchJob and endReached so that fetches never overlap and stop at
 * the end. Both cancelling the sheet and the view model's own dismissal end in onDismiss.
 */
package departments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sixfiveninetaxis.passengerapp.booking.R
import app.bottomsheet.SelectableItemAdapter
import app.booking.databinding.DepartmentListBottomSheetBinding
import app.di3.BaseViewModelSheet

abstract class DepartmentListBottomSheet<T : DepartmentListViewModel>(viewModelClass: Class<T>) : BaseViewModelSheet<T>(viewModelClass) {
    lateinit var binding: DepartmentListBottomSheetBinding

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Cancelling by back press or an outside touch goes through the same dismiss callback as
        // the view model's requestDismiss.
        getViewModel().onDismiss.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_department_list_bottom_sheet, container, false)
        // The adapter receives a reference to the view model's items property, so it reads
        // whatever rows updateItems has most recently built into that list.
        val adapter = SelectableItemAdapter(getViewModel()::items)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = getViewModel()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                with(layoutManager) {
                    val totalItemCount = itemCount
                    val visibleItemCount = childCount
                    val firstVisibleItem = findFirstVisibleItemPosition()

                    // This is true once the last laid-out row reaches the end. For example, with
                    // 10 items, 6 laid out and the first at position 4, 6 + 4 >= 10. When nothing
                    // is shown, firstVisibleItem is -1, so an empty list never triggers a fetch
                    // from here.
                    if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                        with(getViewModel()) {
                            // Load the next page only once the previous fetch has finished
                            if (fetchJob?.isActive == false && !endReached) fetchDepartments()
                        }
                    }
                }
            }
        })
        // The confirm dialog follows uiState, which depends on whether a department has been
        // picked.
        observeConfirmDialog(getViewModel().uiState)

        return binding.root
    }

    /**
     * Every resume sends the viewed event again through the view model's refresh.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().fetchDepartments()
    }
}
