/*
 * Parcelable Result carrying a list of scopes and an account name, where the account name alone
 * decides the status. The scopes are written as field 1 and the account name as field 2, matching
 * what AuthTokenResultCreator reads.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import safeparcel.ParcelWriter;

import java.util.List;

public final class AuthTokenResult
  extends AbstractSafeParcelable
  implements Result{
  public static final Parcelable.Creator<AuthTokenResult>  CREATOR = new AuthTokenResultCreator();
  private final List<String> scopes;
  private final String accountName;
  
  public AuthTokenResult(List<String> scopes, String accountName)
  {
    this.scopes = scopes;
    this.accountName = accountName;
  }
  
  @Override
  public final Status getStatus()
  {
    // A null name gives RESULT_CANCELED even when scopes are present; an empty string still counts
    // as success.
    if (this.accountName != null) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_CANCELED;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int parcelableFlag)
  {
    // Both field writes must sit between beginHeader and finishHeader.
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeStringList(parcel, 1, this.scopes, false);
    ParcelWriter.writeString(parcel, 2, this.accountName, false);
    ParcelWriter.finishHeader(parcel, header);
  }
}
