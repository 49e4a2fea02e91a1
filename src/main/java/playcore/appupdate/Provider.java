package playcore.appupdate;

/**
 * Supplies instances of {@code T} at runtime.
 */
public interface Provider<T> {

    /** Returns an instance of {@code <T>}. */
    T get();
}
