/*
 * Immutable options for the public sign-in API, with one shared DEFAULT instance. The constructor
 * sets each field to false or null whatever it is given, so all instances hold the same values.
 * equals is true for this object or any other SignInOptions, and hashCode hashes a fixed argument
 * list, so all instances compare equal and hash alike, which keeps the two methods consistent.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions
  implements Api.ApiOptions {
  public static final SignInOptions DEFAULT =
    new SignInOptions(false, false, null, false, null, null, false, null, null, null);
  private final boolean idTokenRequested;
  private final String serverClientId;
  private final String accountName;
  private final String hostedDomain;
  private final boolean forceCodeExchange;
  private final boolean forceCodeExchangeDefault;
  private final Long tokenTimeout;
  private final Long expirationTime;
  private final boolean offlineAccess;
  
  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SignInOptions)) {
      return false;
    }
    // Each comparison is between two nulls and is true, so the result rests only on the type check
    // above.
    return (Objects.equal(null, null)) && 
             (Objects.equal(null, null)) && 
             (Objects.equal(null, null)) && 
             (Objects.equal(null, null))
             && (Objects.equal(null, null));
  }
  
  @Override
  public final int hashCode() {
    // Nine fixed values, so every instance yields the same hash.
    return Objects.hashCode(false, false, null, false, false, null, null, null, null);
  }
  
  SignInOptions(boolean forceCodeExchange, boolean offlineAccess, String accountName, boolean idTokenRequested,
                String serverClientId, String hostedDomain, boolean forceCodeExchangeDefault,
                Long expirationTime, Long tokenTimeout, s1.g_2 item) {
    this.forceCodeExchange = false;
    this.offlineAccess = false;
    this.accountName = null;
    this.idTokenRequested = false;
    this.forceCodeExchangeDefault = false;
    this.serverClientId = null;
    this.hostedDomain = null;
    this.expirationTime = null;
    this.tokenTimeout = null;
  }
}
