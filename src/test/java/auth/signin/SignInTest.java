package auth.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void clientBuilderBuildsASignInClientOnlyForSignInOptions() {
        Context context = RuntimeEnvironment.getApplication();
        e1.a_2.a_3<t1.a_2, SignInOptions> builder = SignInApi.SIGN_IN_CLIENT_BUILDER;
        assertTrue(builder.b(context, Looper.getMainLooper(), new c_2(), SignInOptions.DEFAULT, null, null)
            instanceof t1.a_2);
        @SuppressWarnings({"rawtypes", "unchecked"})
        e1.a_2.a_3<t1.a_2, Object> raw = (e1.a_2.a_3) builder;
        assertThrows(ClassCastException.class, () ->
            raw.b(context, Looper.getMainLooper(), new c_2(), new SignInInternalOptions(), null, null));
    }

    @Test
    public void allSignInOptionsAreEqualWithOneHash() {
        SignInOptions other = new SignInOptions(true, true, "a@example.org", true, "client", "example.org", true,
            1L, 2L, null);
        assertEquals(SignInOptions.DEFAULT, other);
        assertEquals(SignInOptions.DEFAULT.hashCode(), other.hashCode());
        assertFalse(SignInOptions.DEFAULT.equals(new SignInInternalOptions()));
    }
}
