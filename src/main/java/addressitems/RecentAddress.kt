package addressitems

import com.belronex.core.domain.model.address.DomainAddress

/**
 * An address the passenger used before.
 */
data class RecentAddress(
    val address: DomainAddress,
)
