/*
 * Subclass of DepartmentListViewModel adding nothing: every constructor argument, including the
 * saved and dismiss callbacks, is passed through unchanged in the same order, so its behaviour is
 * the parent's.
 */
package app.startup

import android.app.Application
import app.department.SaveDepartmentUseCase
import departments.DepartmentListViewModel
import dispatch.DispatcherRunner
import app.presentation.departments.DepartmentsRepository

internal class AppInitializer(
    application: Application,
    departmentsRepository: DepartmentsRepository,
    selectDepartmentUseCase: SaveDepartmentUseCase,
    refreshHelper: DispatcherRunner,
    onSaved: () -> Unit,
    onDismiss: () -> Unit
) : DepartmentListViewModel(
    application,
    departmentsRepository,
    selectDepartmentUseCase,
    refreshHelper,
    onSaved,
    onDismiss
)
