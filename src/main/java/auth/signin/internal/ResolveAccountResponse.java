/*
 * Parcelable holding a version code and an AccountResolution, written as fields 1 and 2 in the
 * layout that ResolveAccountResponseCreator reads back; SignInServiceProxy sends it to the sign-in
 * service.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;

import com.google.android.gms.common.internal.AccountResolution;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR =
    new ResolveAccountResponseCreator();
  final int versionCode;
  final AccountResolution resolution;
  
  ResolveAccountResponse(int versionCode, AccountResolution resolution)
  {
    this.versionCode = versionCode;
    this.resolution = resolution;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int parcelableFlag)
  {
    // Both field writes must sit between beginHeader and finishHeader.
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, this.versionCode);
    ParcelWriter.writeParcelable(parcel, 2, this.resolution, parcelableFlag, false);
    ParcelWriter.finishHeader(parcel, header);
  }
  
}
