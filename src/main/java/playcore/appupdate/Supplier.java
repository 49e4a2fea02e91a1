package playcore.appupdate;

/** Produces instances of {@code T}. */
public interface Supplier<T> {

  /** Produces an instance. */
  T get();
}
