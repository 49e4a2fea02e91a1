package app.presentation.departments

import app.domain.department.Department
import app.domain.model.DataState

/**
 * Loads the departments of the user's business account.
 */
interface DepartmentsRepository {
    suspend fun fetchDepartments(): DataState<Department>
}
