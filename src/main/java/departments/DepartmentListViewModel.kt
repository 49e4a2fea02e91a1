/*
 * Loads departments page by page from the repository and turns them into selectable rows for the
 * department bottom sheet. fetchDepartments appends each page to allDepartments on the main thread
 * and then rebuilds items. The sheet's scroll listener reads fetchJob and endReached to decide
 * when to ask for more. Tapping a row stores selectedDepartment and sets hasSelection, from which
 * uiState is mapped, and OnConfirmSelectedReference later saves that selection.
 */
package departments

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.events.DepartmentSelectionViewedEvent
import app.bottomsheet.BottomSheetItemSelectableViewModel
import app.department.SaveDepartmentUseCase
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.domain.department.Department
import app.ui.LoadState
import dispatch.DispatcherRunner
import app.presentation.departments.DepartmentsRepository
import app.result.Result
import app.ui.ViewModelBase
import app.ui.ViewState
import app.ui.dispatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DepartmentListViewModel(application: Application,
                                       val departmentsRepository: DepartmentsRepository,
                                       val selectDepartmentUseCase: SaveDepartmentUseCase,
                                       val refreshHelper: DispatcherRunner,
                                       val onSaved: () -> Unit,
                                       val onDismiss: () -> Unit)
    : ViewModelBase(application) {

    private val allDepartments = mutableListOf<Department>()
    /**
     * This is set from each page's hasMore. Once it is true, the scroll listener stops requesting
     * pages.
     */
    var endReached = false
    var selectedDepartment: Department? = null
    /**
     * Holds the latest fetch, so the scroll listener can skip requests while one is still running.
     */
    var fetchJob: Job? = null

    /**
     * updateItems rebuilds this list from allDepartments. The adapter and each row's click handler
     * both read it.
     */
    val items = mutableListOf<Any>()
    private val hasSelection = MutableLiveData<Boolean>().apply {
        value = false
    }
    val itemsLiveData = MutableLiveData<List<Any>>()
    val uiState: LiveData<ViewState> = hasSelection.map(UiStateMapper(this))

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    fun fetchDepartments() {
        setLoadingState(2)

        // The page is fetched on the IO dispatcher; the lists, which a tap also reads, are read and
        // changed on the main thread.
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // The page index comes from the rows already built, at ten per page, so 20 rows give
            // page 2. items is read on Main because updateItems changes it there.
            val pageNumber = withContext(Dispatchers.Main) { items.size / 10 }

            when (val it = departmentsRepository.fetchPage(pageNumber)) {
                is Result.Success -> withContext(Dispatchers.Main) {
                    allDepartments.addAll(it.value.departments)
                    endReached = !it.value.hasMore

                    updateItems()
                    setLoadingState(LoadState.Loaded)
                }
                is Result.Failure -> {
                    // This branch stays on the IO dispatcher, so the dialog event is sent with
                    // postValue.
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                    onDismiss.invoke()
                    setLoadingState(LoadState.Error)
                }
            }
        }
    }

    /**
     * Builds a fresh set of rows, one per loaded department, and marks only the one equal to
     * selectedDepartment as selected.
     */
    fun updateItems() {
        items.clear()

        items.addAll(allDepartments.map {
            BottomSheetItemSelectableViewModel(
                id = it.id,
                text = it.name ?: "",
                onClick = { position ->
                    val vm = items.getOrNull(position) as BottomSheetItemSelectableViewModel
                    val department = allDepartments.firstOrNull { it.id == vm.id }

                    if (selectedDepartment != department) {
                        // Rebuilding the rows after this moves the isSelected flag to the tapped
                        // department. Tapping the row that is already selected changes nothing.
                        selectedDepartment = department
                        hasSelection.postValue(department != null)
                        updateItems()
                    }
                },
                isSelected = it == selectedDepartment
            )
        })

        // Posts the items list itself, so observers receive the same instance that the next
        // rebuild clears and refills.
        itemsLiveData.postValue(items)
    }

    override fun refresh() {
        dispatch(refreshHelper, DepartmentSelectionViewedEvent)
    }
}
