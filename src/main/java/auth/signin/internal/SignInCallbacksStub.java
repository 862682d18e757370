/*
 * Binder stub for the ISignInCallbacks interface that turns incoming transactions into calls on
 * this object. dispatchTransaction reads each known code's parcelable arguments from the request
 * parcel in the order the caller wrote them. The AccountInfoResponse that arrives with code 8 is
 * passed to onSignInComplete; every other known code has its arguments read and then gets the same
 * success reply.
 */
package auth.signin.internal;

import android.os.Parcel;

import com.google.android.aidl.Codecs;
import com.google.android.aidl.DispatchingStub;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.ISignInCallbacks;

public abstract class SignInCallbacksStub
  extends DispatchingStub implements ISignInCallbacks {
  public SignInCallbacksStub() {
    // The descriptor names the interface that this stub answers for.
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }
  
  @Override
  protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
    // Codes 3, 4, 6, 7 and 9 only read their arguments; code 8 alone is passed on to
    // onSignInComplete.
    switch (code) {
        case 3:
            {
                // Arguments are read in the order they were written: the ConnectionResult first,
                // then the IntentResult.
                ConnectionResult connectionResult = Codecs.createParcelable(parcel, ConnectionResult.CREATOR);
                IntentResult intentResult = Codecs.createParcelable(parcel, IntentResult.CREATOR);
                break;
            }
        case 4:
        case 6:
            {
                Status status = Codecs.createParcelable(parcel, Status.CREATOR);
                break;
            }
        case 7:
            {
                Status status = Codecs.createParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount account = Codecs.createParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            }
        case 8:
            onSignInComplete(Codecs.createParcelable(parcel, AccountInfoResponse.CREATOR));
            break;
        case 9:
            {
                AuthTokenResult tokenResult = Codecs.createParcelable(parcel, AuthTokenResult.CREATOR);
                break;
            }
        default:
            // Unknown codes return false without writing any reply.
            return false;
    }
    // Each handled code writes a no-exception reply and reports the transaction as handled.
    reply.writeNoException();
    return true;
  }
}
