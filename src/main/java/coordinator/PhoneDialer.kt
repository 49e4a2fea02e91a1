package coordinator

/** Starts a phone call from the booking flow. */
interface PhoneDialer
