package auth.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub
  extends n1.b_2 implements t1.f_2 {
  public SignInCallbacksStub() {
    // This descriptor must match the interface name used on the calling side.
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }
  
  @Override
  protected final boolean y1(int code, Parcel parcel, Parcel reply, int flags) {
    // Codes 3, 4, 6, 7 and 9 only read their arguments; code 8 alone is passed on to M.
    switch (code) {
        case 3:
            {
                ConnectionResult connectionResult = n1.c_2.a(parcel, ConnectionResult.CREATOR);
                IntentResult intentResult = n1.c_2.a(parcel, IntentResult.CREATOR);
                break;
            }
        case 4:
        case 6:
            {
                Status status = n1.c_2.a(parcel, Status.CREATOR);
                break;
            }
        case 7:
            {
                Status status = n1.c_2.a(parcel, Status.CREATOR);
                GoogleSignInAccount account = n1.c_2.a(parcel, GoogleSignInAccount.CREATOR);
                break;
            }
        case 8:
            M(n1.c_2.a(parcel, AccountInfoResponse.CREATOR));
            break;
        case 9:
            {
                AuthTokenResult tokenResult = n1.c_2.a(parcel, AuthTokenResult.CREATOR);
                break;
            }
        // Codes it does not know return false without a reply.
        default:
            return false;
    }
    // Every handled code replies with no exception.
    reply.writeNoException();
    return true;
  }
}
