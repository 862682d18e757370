/*
 * Builds the client for the public sign-in API: buildClient casts the options to SignInOptions and
 * returns a SignInClientImpl made from the context, looper, settings and callbacks.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientBuilder
  extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                            Object options, GoogleApiClient.ConnectionCallbacks callbacks,
                            GoogleApiClient.OnConnectionFailedListener listener) {
    // Options of any other type throw ClassCastException here.
    SignInOptions signInOptions = (SignInOptions)options;
    // The bundle handed to the client is derived from the same settings object.
    return new SignInClientImpl(context, looper, true, settings, 
                         SignInClientImpl.createBundleFromClientSettings(settings), callbacks, listener);
  }
}
