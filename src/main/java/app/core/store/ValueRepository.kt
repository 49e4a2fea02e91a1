package app.core.store

/** Keeps one value of type [T]; null when none is kept. */
interface ValueRepository<T> {

    fun get(): T?

    /** Keeps [value] in place of the one kept before; null forgets it. */
    fun set(value: T?)
}
