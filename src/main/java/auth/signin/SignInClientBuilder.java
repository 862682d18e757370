package auth.signin;

import android.content.Context;
import android.os.Looper;

final class SignInClientBuilder
  extends e1.a_2.a_3 {
  /**
   * Options that are neither null nor a SignInOptions make this cast throw ClassCastException.
   */
  @Override
  public final e1.a_2.f_2 b(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings,
                            Object options, e1.f_2.a_2 callbacks, e1.f_2.b_2 listener) {
    SignInOptions signInOptions = (SignInOptions)options;
    return new t1.a_2(context, looper, true, settings, 
                         t1.a_2.l0(settings), callbacks, listener);
  }
}
