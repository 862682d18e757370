/*
 * Options type for the internal sign-in API whose equals and hashCode both throw
 * NullPointerException.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;

public final class SignInInternalOptions
  implements Api.ApiOptions{
  
  @Override
  public final boolean equals(Object other) {
    throw null;
  }
  
  @Override
  public final int hashCode() {
    throw null;
  }
}
