package app.di.internal

/**
 * Placeholder held by a double-checked singleton field until its value is first created.
 * (dagger.internal has no public one in the Dagger version the app builds with.)
 */
class MemoizedSentinel

/**
 * The component's double-checked singletons call DoubleCheck.reentrantCheck(field, created) before
 * storing a new instance; dagger.internal.DoubleCheck keeps that check private, so the app has its own.
 */
object DoubleCheck {
    /**
     * Guards against a provider that re-entered itself and produced a different instance: the
     * field must still hold the sentinel (or already the same instance).
     */
    @JvmStatic
    fun reentrantCheck(current: Any?, new: Any?): Any? {
        val isReentrant = current !is MemoizedSentinel
        if (isReentrant && current !== new) {
            throw IllegalStateException(
                "Scoped provider was invoked recursively returning different results: $current & $new. " +
                    "This is likely due to a circular dependency.",
            )
        }
        return new
    }
}
