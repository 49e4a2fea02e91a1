package bookingserviceapi

/** Where the booking repository reaches the booking service. */
interface BookingServiceDataSource {

    /** The booking service Api; null when the data source was built without a client. */
    val api: BookingServiceApi?
}
