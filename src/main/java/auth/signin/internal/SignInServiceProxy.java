/*
 * Client-side proxy for the sign-in service binder: signIn writes the interface token, the
 * ResolveAccountResponse and the callbacks binder, then issues transaction 12 and expects a void
 * reply.
 */
package auth.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.signin.internal.ISignInCallbacks;

public final class SignInServiceProxy extends BaseProxy {
  SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }
  
  public final void signIn(ResolveAccountResponse parcelable, ISignInCallbacks signInCallbacks)
    throws RemoteException
  {
    Parcel parcel = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(parcel, parcelable);
    // The callbacks travel as a binder, so the service can call back through it later.
    Codecs.writeStrongBinder(parcel, signInCallbacks);
    transactAndReadExceptionReturnVoid(12, parcel);
  }
}
