package auth.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
  public static final e1.a_2.g_2<t1.a_2> SIGN_IN_API_KEY;
  public static final e1.a_2.g_2<t1.a_2> SIGN_IN_INTERNAL_API_KEY;
  public static final e1.a_2.a_3<t1.a_2, SignInOptions> SIGN_IN_CLIENT_BUILDER;
  static final e1.a_2.a_3<t1.a_2, SignInInternalOptions> SIGN_IN_INTERNAL_CLIENT_BUILDER;
  static {
    // The keys and builders must be assigned before the two API objects below, which take them as
    // arguments.
    SIGN_IN_API_KEY = new e1.a_2.g_2<>();
    SIGN_IN_INTERNAL_API_KEY = new e1.a_2.g_2<>();
    SIGN_IN_CLIENT_BUILDER = new SignInClientBuilder();
    SIGN_IN_INTERNAL_CLIENT_BUILDER = new SignInInternalBuilder();
    new Scope("profile");
    new Scope("email");
    new e1.a_2<>("SignIn.API", SIGN_IN_CLIENT_BUILDER, SIGN_IN_API_KEY);
    new e1.a_2<>("SignIn.INTERNAL_API", SIGN_IN_INTERNAL_CLIENT_BUILDER, SIGN_IN_INTERNAL_API_KEY);
  }
}
