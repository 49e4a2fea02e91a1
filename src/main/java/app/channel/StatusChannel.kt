package app.channel

/** A channel of status updates of type [T] (for example the ETA of the booking being made). */
interface StatusChannel<T>
