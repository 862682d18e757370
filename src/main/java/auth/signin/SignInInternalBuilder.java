/*
 * Client builder for the internal sign-in API; buildClient casts the options to
 * SignInInternalOptions and then throws.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SignInInternalBuilder
  extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                            Object options, GoogleApiClient.ConnectionCallbacks callbacks,
                            GoogleApiClient.OnConnectionFailedListener listener) {
    SignInInternalOptions signInInternalOptions = (SignInInternalOptions)options;
    // throw null raises NullPointerException, so this method never returns a client.
    throw null;
  }
}
