/*
 * Publishes the user's department as LiveData: each refresh reads the kept department list and
 * posts Data for its first entry, or Error(null) when the list is missing or empty.
 */
package app.presentation.departments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.store.ValueRepository
import app.domain.department.Department
import app.domain.model.DataState

class DepartmentsPageImpl(
    private val departmentsRepository: ValueRepository<List<Department>>
) : DepartmentsPage<DataState<Department>> {

    private val mutableState = MutableLiveData<DataState<Department>>()

    override val state: LiveData<DataState<Department>> = mutableState

    /**
     * postValue lets refresh run off the main thread.
     */
    override suspend fun refresh() {
        // The kept departments of the account; the first one is the user's.
        mutableState.postValue(departmentsRepository.get()?.firstOrNull()?.let { DataState.Data(it) } ?: DataState.Error(null))
    }
}
