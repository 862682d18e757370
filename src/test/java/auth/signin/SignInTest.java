/*
 * Checks two rules of the sign-in API under Robolectric. The first is that its client builder
 * builds a SignInClientImpl only from SignInOptions. The second is that all SignInOptions compare
 * equal and share one hash, whatever their contents.
 */
package auth.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void clientBuilderBuildsASignInClientOnlyForSignInOptions() {
        Context context = RuntimeEnvironment.getApplication();
        Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> builder = SignInApi.SIGN_IN_CLIENT_BUILDER;
        // Robolectric's application context and main looper are enough to build the client; both
        // callbacks are passed as null.
        assertTrue(builder.buildClient(context, Looper.getMainLooper(), new ClientSettings(), SignInOptions.DEFAULT, null,
            null) instanceof SignInClientImpl);
        @SuppressWarnings({"rawtypes", "unchecked"})
        Api.AbstractClientBuilder<SignInClientImpl, Object> raw = (Api.AbstractClientBuilder) builder;
        assertThrows(ClassCastException.class, () ->
            raw.buildClient(context, Looper.getMainLooper(), new ClientSettings(), new SignInInternalOptions(), null, null));
    }

    @Test
    public void allSignInOptionsAreEqualWithOneHash() {
        // Every argument differs from DEFAULT's, yet the two are equal with the same hash, so
        // equality ignores the contents but still depends on the class, as the last assertion
        // shows.
        SignInOptions other = new SignInOptions(true, true, "a@example.org", true, "client", "example.org", true,
            1L, 2L, null);
        assertEquals(SignInOptions.DEFAULT, other);
        assertEquals(SignInOptions.DEFAULT.hashCode(), other.hashCode());
        assertFalse(SignInOptions.DEFAULT.equals(new SignInInternalOptions()));
    }
}
