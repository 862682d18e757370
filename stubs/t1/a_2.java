// Stand-in for Play services' sign-in client (not rebuilt): a client object that keeps nothing.
package t1;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.internal.c_2;

public class a_2 implements e1.a_2.f_2 {
    /** Play services version the sign-in client asks for. */
    public static final int E = 1;

    public a_2(Context context, Looper looper, boolean requireSignIn, c_2 settings, Bundle signInOptions,
               e1.f_2.a_2 callbacks, e1.f_2.b_2 listener) {
    }

    /** The sign-in options bundle for the client settings; these settings carry none. */
    public static Bundle l0(c_2 settings) {
        return new Bundle();
    }
}
