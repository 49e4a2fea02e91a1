package playcore.appupdate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for IInterface proxy implementations.
 */
public class RemoteProxy implements IInterface {

  public final IBinder binder;
  public final String descriptor;

  /**
   * The descriptor becomes the interface token of every parcel this proxy obtains.
   */
  public RemoteProxy(IBinder binder, String interfaceDescriptor) {
    this.binder = binder;
    this.descriptor = interfaceDescriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  /**
   * Returns a Parcel instance with the interface header already written.
   */
  public final Parcel obtainParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /**
   * Sends a one-way {@link IBinder#transact} with the given code and parcel, then recycles the
   * parcel. A {@link RemoteException} is passed on to the caller unchanged.
   */
  public final void transact(int code, Parcel parcel) {
    try {
      // One-way: there is no reply parcel, and the call does not wait for the remote side.
      binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      throw RemoteProxy.<RuntimeException>sneakyThrow(e);
    } finally {
      // Recycled even on failure, so callers must not use the parcel after transact.
      parcel.recycle();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
