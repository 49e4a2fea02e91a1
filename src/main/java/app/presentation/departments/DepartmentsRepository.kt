package app.presentation.departments

import app.domain.department.Department
import app.domain.model.DataState
import app.result.Result

/**
 * Loads the departments of the user's business account.
 */
interface DepartmentsRepository {
    suspend fun fetchDepartments(): DataState<Department>

    /** Page [page] (counted from zero) of the account's departments, ten a page, as the department list asks for them. */
    suspend fun fetchPage(page: Int): Result<DepartmentPage>
}

/** One page of departments; [hasMore] is true while a further page can be asked for. */
data class DepartmentPage(val departments: List<Department>, val hasMore: Boolean)
