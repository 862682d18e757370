// Stand-in for Play services' Api: a named API with its client builder and client key.
package e1;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.c_2;

public final class a_2<O extends a_2.d_2> {
    public <C extends f_2> a_2(String name, a_3<C, O> clientBuilder, g_2<C> clientKey) {
        // Nothing registers APIs here; the caller only builds the object.
    }

    /** Options marker of an API. */
    public interface d_2 {
    }

    /** A client of an API. */
    public interface f_2 {
    }

    /** Key under which an API's client is kept. */
    public static final class g_2<C extends f_2> {
    }

    /** Builds an API's client from its options. */
    public abstract static class a_3<C extends f_2, O> {
        public abstract C b(Context context, Looper looper, c_2 settings, O options,
                            e1.f_2.a_2 callbacks, e1.f_2.b_2 listener);
    }
}
