package app.address

/**
 * One collapsible address row: its [state] icon, [title] and [subtitle], whether it [isExpanded],
 * and the action run by its chevron.
 */
data class AddressRowModel(
    val state: RideAddress,
    val isExpanded: Boolean,
    val title: String,
    val subtitle: String?,
    val onToggle: () -> Unit,
)
