/*
 * Pairs a list of address suggestions with an optional source label.
 */
package app.domain.address

import com.belronex.core.domain.model.address.DomainAddress

data class DomainAddressList(
    val suggestions: List<DomainAddress>,
    val source: String?
)
