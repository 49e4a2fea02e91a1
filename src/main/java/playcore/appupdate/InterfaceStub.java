package playcore.appupdate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for IInterface stub implementations.
 */
public class InterfaceStub extends Binder implements IInterface {

  public InterfaceStub(String descriptor) {
    // Registers this object under the descriptor, so same-process queryLocalInterface lookups
    // return it directly.
    attachInterface(this, descriptor);
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above the last user call code are system transactions handled by Binder itself;
    // user codes must carry this interface's header.
    boolean handled;
    if (code > 0x00FFFFFF) {
      handled = super.onTransact(code, data, reply, flags);
    } else {
      // Throws SecurityException when the caller's interface token differs from this stub's
      // descriptor.
      data.enforceInterface(getInterfaceDescriptor());
      handled = false;
    }
    // Codes that Binder did not handle go to the subclass dispatcher.
    return handled || dispatchTransaction(code, data, reply, flags);
  }

  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
