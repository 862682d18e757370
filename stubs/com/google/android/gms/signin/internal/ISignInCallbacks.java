// Stand-in for Play services' sign-in callbacks interface: the one callback the app dispatches.
package com.google.android.gms.signin.internal;

import android.os.IInterface;

import auth.signin.internal.AccountInfoResponse;

public interface ISignInCallbacks extends IInterface {
    void onSignInComplete(AccountInfoResponse response);
}
