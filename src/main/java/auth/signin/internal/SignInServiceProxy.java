package auth.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends n1.a_2 {
  SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }
  
  public final void signIn(ResolveAccountResponse parcelable, t1.f_2 signInCallbacks)
    throws RemoteException
  {
    Parcel parcel = a();
    // The argument order must match the order the service reads them in.
    n1.c_2.b(parcel, parcelable);
    n1.c_2.c(parcel, signInCallbacks);
    // Transaction code 12 must match the code the service handles for this call.
    D(12, parcel);
  }
}
