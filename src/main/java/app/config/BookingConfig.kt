package app.config

/** Settings of the booking screen. */
interface BookingConfig
