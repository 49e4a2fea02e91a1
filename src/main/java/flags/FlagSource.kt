package flags

/** The value of one feature flag (from the app's configuration or the remote flags), read off the main thread. */
interface FlagSource<T> {
    suspend fun get(): T
}
