package com.belronex.core.data.model.booking.network

/** The status of a booking as the booking service names it. */
enum class BookingStatus {
    NEW,
    ASSIGN,
    BOOKED,
    FOLLOWON,
    ENROUTE,
    ARRIVED,
    MADECONTACT,
    DROPPINGOFF,
    NOSHOW,
    CUSTOMER_CANCELLED,
    DRIVER_CANCELLED,
    DISPATCH_CANCELLED,
    ARCHIVE_CUSTOMER_CANCELLED,
    PAYMENT,
    COMPLETE,
    COMPLETED,
    ARCHIVE_COMPLETE,
}
