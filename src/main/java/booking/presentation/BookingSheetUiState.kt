package booking.presentation

/** Whether the booking sheet under the map is shown, and expanded. */
data class BookingSheetUiState(val isVisible: Boolean = true, val isExpanded: Boolean = false)
