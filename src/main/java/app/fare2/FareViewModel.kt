/*
 * Mutable holder for one fare's label, estimated fare text, visibility flag and descriptor,
 * starting hidden with nulls.
 */
package app.fare2

data class FareViewModel(
    var label: String? = null,
    var estimatedFare: String? = null,
    var isVisible: Boolean = false,
    var contentDescriptor: String? = null
)
