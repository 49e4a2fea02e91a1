package app.presentation.departments

import androidx.lifecycle.LiveData

/**
 * The user's departments (of a business account) for a screen: [state] holds the latest load,
 * [refresh] loads again.
 */
interface DepartmentsPage<T> {
    val state: LiveData<T>
    suspend fun refresh()
}
