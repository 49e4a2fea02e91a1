package bookingserviceapi

/** Retrofit interface of the booking service; no endpoint of it is called yet. */
interface BookingServiceApi
