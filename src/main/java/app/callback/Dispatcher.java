/*
 * Declares dispatch, which takes an Action<T> and returns a value of type T.
 */
package app.callback;

public interface Dispatcher {
  <T> T dispatch(Action<T> action);

  interface Action<T> {
    T run();
  }
}
