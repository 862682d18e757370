package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.ISignInCallbacks;

/**
 * Extends Api.Client with a callback setter and disconnect.
 */
public interface SignInService extends Api.Client {
    void setCallback(ISignInCallbacks callbacks);
    
    void disconnect();
}
