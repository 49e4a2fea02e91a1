package app.data.business

import app.booking.customfields.CustomField
import app.domain.department.Department
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET

/** The server's business account endpoint (Retrofit), read by [BusinessProfileRepository]. */
interface BusinessProfileApi {

    /** The departments of the signed-in business account and the custom fields it asks on each booking. */
    @GET("v1/business/profile")
    suspend fun getProfile(): Response<BusinessProfile>
}

/** What a business account asks of its bookings: a department and the [customFields] (none for a personal account). */
data class BusinessProfile(
    @SerializedName("departments") val departments: List<Department>? = null,
    @SerializedName("customFields") val customFields: List<CustomField>? = null,
)
