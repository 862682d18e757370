/*
 * Parcelable holding a version code, a ConnectionResult and a ConnectionInfo, written in the
 * SafeParcelable field layout that AccountInfoResponseCreator reads back. Field id 1 holds the
 * version code, 2 the ConnectionResult and 3 the ConnectionInfo; writer and reader must keep these
 * ids in step.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountInfoResponse extends AbstractSafeParcelable {
  /**
   * The platform uses this CREATOR to rebuild the object from a Parcel.
   */
  public static final Parcelable.Creator<AccountInfoResponse> CREATOR = new AccountInfoResponseCreator();
  private final ConnectionResult accountInfo;
  private final ConnectionInfo connectionInfo;
  final int versionCode;
  
  AccountInfoResponse(int versionCode, ConnectionResult accountInfo, ConnectionInfo connectionInfo) {
    this.versionCode = versionCode;
    this.accountInfo = accountInfo;
    this.connectionInfo = connectionInfo;
  }
  
  public final ConnectionResult getAccountInfo() {
    return this.accountInfo;
  }
  
  public final ConnectionInfo getConnectionInfo() {
    return this.connectionInfo;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int parcelableFlag) {
    // Every field write must sit between beginHeader and finishHeader, which completes the
    // object's header once the fields are written.
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, this.versionCode);
    ParcelWriter.writeParcelable(parcel, 2, this.accountInfo, parcelableFlag, false);
    ParcelWriter.writeParcelable(parcel, 3, this.connectionInfo, parcelableFlag, false);
    ParcelWriter.finishHeader(parcel, header);
  }
}
