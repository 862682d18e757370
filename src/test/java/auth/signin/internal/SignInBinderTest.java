/*
 * Drives the sign-in binder classes in-process under Robolectric. One test sends transactions
 * straight into a SignInCallbacksStub and records what reaches onSignInComplete. The other points
 * SignInServiceProxy at a hand-written Binder that decodes the call it receives, in the order the
 * proxy writes it.
 */
package auth.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.AccountResolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInBinderTest {
    /**
     * A one-slot array so the anonymous callbacks can store the response; it stays null until code
     * 8 is handled.
     */
    private final AccountInfoResponse[] received = new AccountInfoResponse[1];
    private final SignInCallbacksStub callbacks = new SignInCallbacksStub() {
        @Override
        public void onSignInComplete(AccountInfoResponse response) {
            received[0] = response;
        }
    };

    /**
     * Builds a call the way a remote caller would: the interface token, then the response as a
     * presence int followed by its contents. The reply's exception header is read only when the
     * stub handled the code, since an unhandled code leaves the reply empty.
     */
    private boolean call(int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        Codecs.writeParcelable(data, new AccountInfoResponse(6, new ConnectionResult(0), null));
        boolean handled = callbacks.transact(code, data, reply, 0);
        if (handled) {
            reply.readException();
        }
        return handled;
    }

    @Test
    public void callbacksPassCodeEightToOnSignInCompleteAndRefuseUnknownCodes() throws Exception {
        // Code 42 is not handled, so transact returns false and the callback never runs.
        assertFalse(call(42));
        assertNull(received[0]);
        assertTrue(call(8));
        assertEquals(6, received[0].versionCode);
    }

    @Test
    public void signInSendsTransactionTwelveWithBothArguments() throws Exception {
        Object[] seen = new Object[3];
        // The fake service reads the arguments in the order the proxy must write them: the token,
        // then the response with its presence int, then the callbacks' binder.
        IBinder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                seen[0] = code;
                seen[1] = Codecs.createParcelable(data, ResolveAccountResponse.CREATOR);
                seen[2] = data.readStrongBinder();
                // Writing no exception lets the proxy's readException return normally.
                reply.writeNoException();
                return true;
            }
        };
        new SignInServiceProxy(service).signIn(new ResolveAccountResponse(1, new AccountResolution("a@example.org")), callbacks);
        assertEquals(12, seen[0]);
        assertEquals("a@example.org", ((ResolveAccountResponse) seen[1]).resolution.accountName);
        // The binder that arrives is the callbacks object itself, because the call never leaves
        // the process.
        assertSame(callbacks, seen[2]);
    }
}
