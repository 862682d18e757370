/*
 * Creates, in a static block, the client keys and builders for two sign-in Api definitions, one
 * public and one internal, and pairs each builder with its key under its own name. The public
 * builder produces SignInClientImpl from SignInOptions; the internal one expects
 * SignInInternalOptions.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInApi {
  public static final Api.ClientKey<SignInClientImpl> SIGN_IN_API_KEY;
  public static final Api.ClientKey<SignInClientImpl> SIGN_IN_INTERNAL_API_KEY;
  public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> SIGN_IN_CLIENT_BUILDER;
  /**
   * Package-private, unlike the public builder.
   */
  static final Api.AbstractClientBuilder<SignInClientImpl, SignInInternalOptions> SIGN_IN_INTERNAL_CLIENT_BUILDER;
  static {
    SIGN_IN_API_KEY = new Api.ClientKey<>();
    SIGN_IN_INTERNAL_API_KEY = new Api.ClientKey<>();
    SIGN_IN_CLIENT_BUILDER = new SignInClientBuilder();
    SIGN_IN_INTERNAL_CLIENT_BUILDER = new SignInInternalBuilder();
    new Scope("profile");
    new Scope("email");
    new Api<>("SignIn.API", SIGN_IN_CLIENT_BUILDER, SIGN_IN_API_KEY);
    new Api<>("SignIn.INTERNAL_API", SIGN_IN_INTERNAL_CLIENT_BUILDER, SIGN_IN_INTERNAL_API_KEY);
  }
}
