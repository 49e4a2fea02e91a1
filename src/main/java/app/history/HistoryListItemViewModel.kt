/*
 * Immutable display data for one booking history row; the optional onItemSelected callback
 * receives the selected row's position.
 */
package app.history

import booking.DomainBookingStatus

data class HistoryListItemViewModel
(
	val id : String? = null,
	val time: String,
	val date: String,
	val pickup : String? = null,
	val destination : String? = null,
	val isInProgress : Boolean? = false,
	val label : String,
	val subLabel : String? = null,
	val status: DomainBookingStatus = DomainBookingStatus.UNKNOWN,
	val onItemSelected : ((position : Int)->Unit)?
)
