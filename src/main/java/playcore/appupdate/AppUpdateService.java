package playcore.appupdate;

import android.os.Bundle;
import android.os.IInterface;

/**
 * This interface defines the Java-level view of the AppUpdateService AIDL interface.
 */
public interface AppUpdateService extends IInterface {

  /**
   * Requests an app update.
   */
  void requestUpdate(String observerKey, Bundle params, AppUpdateCallback callback);
}
