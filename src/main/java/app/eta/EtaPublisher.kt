package app.eta

/** Publishes the latest estimated arrival, for every screen that shows it. */
interface EtaPublisher<T> {

    suspend fun publish(eta: T)

    /** No estimate any more (the car arrived, the ride ended). */
    suspend fun clear()
}
