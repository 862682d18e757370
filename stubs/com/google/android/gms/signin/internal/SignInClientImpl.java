// Stand-in for Play services' sign-in client (not rebuilt): a client object that keeps nothing.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class SignInClientImpl implements Api.Client {
    /**
     * Every argument is dropped and nothing connects, unlike Play services' client.
     */
    public SignInClientImpl(Context context, Looper looper, boolean requireSignIn, ClientSettings settings,
                            Bundle signInOptions, GoogleApiClient.ConnectionCallbacks callbacks,
                            GoogleApiClient.OnConnectionFailedListener listener) {
    }

    /** The sign-in options bundle for the client settings; these settings carry none. */
    public static Bundle createBundleFromClientSettings(ClientSettings settings) {
        return new Bundle();
    }
}
