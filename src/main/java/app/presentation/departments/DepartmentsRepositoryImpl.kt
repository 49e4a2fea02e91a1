package app.presentation.departments

import app.core.store.ValueRepository
import app.domain.department.Department
import app.domain.model.DataState
import app.result.Result

/**
 * The departments of the user's business account as the app keeps them ([departments]: the
 * account's departments, forgotten with the user's data on sign-out), ten a page.
 */
class DepartmentsRepositoryImpl(
    private val departments: ValueRepository<List<Department>>,
) : DepartmentsRepository {

    /** The user's department: the first one kept. */
    override suspend fun fetchDepartments(): DataState<Department> =
        departments.get()?.firstOrNull()?.let { DataState.Data(it) } ?: DataState.Error(null)

    override suspend fun fetchPage(page: Int): Result<DepartmentPage> {
        val all = departments.get().orEmpty()
        val from = page * PAGE_SIZE
        return Result.Success(DepartmentPage(all.drop(from).take(PAGE_SIZE), all.size > from + PAGE_SIZE))
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
