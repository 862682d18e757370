// Stand-in for Play services' sign-in callbacks interface: the one callback the app dispatches.
package t1;

import android.os.IInterface;

import auth.signin.internal.AccountInfoResponse;

public interface f_2 extends IInterface {
    void M(AccountInfoResponse response);
}
