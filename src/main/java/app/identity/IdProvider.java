package app.identity;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface IdProvider {
  /**
   * Provides the id.
   *
   * @return a Task which resolves to the id.
   */
  @KeepForSdk
  Task<String> getIdTask();

  /**
   * Provides the id synchronously.
   *
   * @return the id.
   */
  @KeepForSdk
  String getId();

  /**
   * Sets the listener.
   */
  @KeepForSdk
  void setListener(Listener listener);

  /**
   * Listener declares no methods, so it serves only as a marker type.
   */
  @KeepForSdk
  interface Listener {}
}
