package app.presentation.departments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.department.Department
import app.domain.model.DataState

class DepartmentsPageImpl(
    private val departmentsRepository: DepartmentsRepository
) : DepartmentsPage<DataState<Department>> {

    private val mutableState = MutableLiveData<DataState<Department>>()

    override val state: LiveData<DataState<Department>> = mutableState

    override suspend fun refresh() {
        mutableState.postValue(departmentsRepository.fetchDepartments())
    }
}
