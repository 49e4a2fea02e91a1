package app.data.business

import app.booking.customfields.CustomField
import app.core.store.ValueRepository
import app.domain.department.Department
import app.network.NetworkClient
import app.repository.Loader
import app.result.Result
import errors.ErrorInfo
import java.io.IOException

/**
 * The signed-in account's [BusinessProfile] from the server ([BusinessProfileApi]), loaded once and kept in
 * [departments] and [customFields] (with the values the passenger types) until the user's data is forgotten.
 */
class BusinessProfileRepository(
    private val client: NetworkClient<BusinessProfileApi>,
    private val departments: ValueRepository<List<Department>>,
    val customFields: ValueRepository<List<CustomField>>,
) : Loader<BusinessProfile> {

    override suspend fun load(): Result<BusinessProfile> {
        departments.get()?.let { return Result.Success(BusinessProfile(it, customFields.get().orEmpty())) }
        val response = try {
            client.api.getProfile()
        } catch (exception: IOException) {
            return Result.Failure(ErrorInfo(exception.message))
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return Result.Failure(ErrorInfo("Unable to load the business profile", response.code().toString()))
        }
        customFields.set(body.customFields.orEmpty())
        departments.set(body.departments.orEmpty())
        return Result.Success(BusinessProfile(body.departments.orEmpty(), body.customFields.orEmpty()))
    }
}
