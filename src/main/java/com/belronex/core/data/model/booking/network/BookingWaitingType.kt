package com.belronex.core.data.model.booking.network

/** The kind of wait of a booking as the booking service names it. */
@Suppress("EnumEntryName")
enum class BookingWaitingType {
    short_,
    long_,
}
