/*
 * Provider whose delegate is assigned after construction; get forwards to it and throws
 * IllegalStateException until it is set.
 */
package playcore.appupdate;

public final class DelegatingProvider<T> implements  Provider<T> {
    public Provider<T> delegate;

    @Override
    public final T get() {
        Provider<T> delegate = this.delegate;
        if (delegate != null) {
            return delegate.get();
        } else {
            throw new IllegalStateException();
        }
    }
}
