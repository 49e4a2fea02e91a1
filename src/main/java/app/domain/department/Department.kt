package app.domain.department

/** A department of a business account that a booking can be charged to. */
data class Department(
    val id: String? = null,
    val name: String? = null,
)
