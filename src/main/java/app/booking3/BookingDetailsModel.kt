/*
 * Holds the optional cells of a booking summary; every field defaults to null, so any of them may
 * be left out.
 */
package app.booking3

import app.cell.CellModel

data class BookingDetailsModel(
    val pickup:CellModel? = null,
    val destination: CellModel? = null,
    val pickupDate: CellModel? = null,
    val paymentMethod: CellModel? = null,
    val vehicle: CellModel? = null,
    val price: CellModel? = null,
)
