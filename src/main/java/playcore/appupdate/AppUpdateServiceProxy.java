/*
 * Client side of the remote app-update interface, sending each call one way through the binder.
 */
package playcore.appupdate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy that forwards {@code AppUpdateService} calls to a remote binder.
 */
public final class AppUpdateServiceProxy extends RemoteProxy implements AppUpdateService {

  public AppUpdateServiceProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
  }

  @Override
  public final void requestUpdate(String observerKey, Bundle params, AppUpdateCallback callback) {
    Parcel parcel = obtainParcel();
    parcel.writeString(observerKey);
    // Marks the Bundle as present, following the AIDL convention for parcelable arguments, so
    // params must not be null.
    parcel.writeInt(1);
    params.writeToParcel(parcel, 0);
    parcel.writeStrongBinder((IBinder) callback);
    transact(2, parcel);
  }
}
