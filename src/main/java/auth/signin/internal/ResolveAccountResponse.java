package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountResponse extends g1.a_2 {
  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR =
    new ResolveAccountResponseCreator();
  final int versionCode;
  final f1.v_2 resolution;
  
  ResolveAccountResponse(int versionCode, f1.v_2 resolution)
  {
    this.versionCode = versionCode;
    this.resolution = resolution;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int parcelableFlag)
  {
    // Field 1 holds the version and field 2 the resolution; ResolveAccountResponseCreator reads
    // the same ids.
    int header = g1.c_2.a(parcel);
    g1.c_2.m(parcel, 1, this.versionCode);
    g1.c_2.s(parcel, 2, this.resolution, parcelableFlag, false);
    g1.c_2.b(parcel, header);
  }
  
}
