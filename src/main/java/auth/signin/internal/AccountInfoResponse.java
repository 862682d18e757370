package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelWriter;

public final class AccountInfoResponse extends g1.a_2 {
  public static final Parcelable.Creator<AccountInfoResponse> CREATOR = new AccountInfoResponseCreator();
  private final d1.b_2 accountInfo;
  private final com.google.android.gms.common.internal.m_2 connectionInfo;
  final int versionCode;
  
  /**
   * Both nested objects may be null when their fields are absent from the parcel.
   */
  AccountInfoResponse(int versionCode, d1.b_2 accountInfo, com.google.android.gms.common.internal.m_2 connectionInfo) {
    this.versionCode = versionCode;
    this.accountInfo = accountInfo;
    this.connectionInfo = connectionInfo;
  }
  
  public final d1.b_2 getAccountInfo() {
    return this.accountInfo;
  }
  
  public final com.google.android.gms.common.internal.m_2 getConnectionInfo() {
    return this.connectionInfo;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int parcelableFlag) {
    // Field 1 holds the version, 2 the account info and 3 the connection info, matching
    // AccountInfoResponseCreator.
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, this.versionCode);
    ParcelWriter.writeParcelable(parcel, 2, this.accountInfo, parcelableFlag, false);
    ParcelWriter.writeParcelable(parcel, 3, this.connectionInfo, parcelableFlag, false);
    ParcelWriter.finishHeader(parcel, header);
  }
}
