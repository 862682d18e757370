package auth.signin;

import android.content.Context;
import android.os.Looper;

/**
 * Client builder registered for SignIn.INTERNAL_API.
 */
final class SignInInternalBuilder
  extends e1.a_2.a_3 {
  @Override
  public final e1.a_2.f_2 b(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings,
                            Object options, e1.f_2.a_2 callbacks, e1.f_2.b_2 listener) {
    SignInInternalOptions signInInternalOptions = (SignInInternalOptions)options;
    int version = t1.a_2.E;
    throw null;
  }
}
