package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfoResponseCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = g1.b_2.A(parcel);
    d1.b_2 accountInfo = null;
    com.google.android.gms.common.internal.m_2 connectionInfo = null;
    // j holds the version code and stays 0 if field 1 is absent.
    int j = 0;
    while (parcel.dataPosition() < i)
    {
      int k = g1.b_2.r(parcel);
      // Field ids it does not know are skipped; absent fields stay null.
      switch (g1.b_2.j(k))
      {
      default: 
        g1.b_2.z(parcel, k);
        break;
      case 3: 
        connectionInfo = g1.b_2.d(parcel, k, com.google.android.gms.common.internal.m_2.CREATOR);
        break;
      case 2: 
        accountInfo = g1.b_2.d(parcel, k, d1.b_2.CREATOR);
        break;
      case 1: 
        j = g1.b_2.t(parcel, k);
      }
    }
    g1.b_2.i(parcel, i);
    return new AccountInfoResponse(j, accountInfo, connectionInfo);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new AccountInfoResponse[size];
  }
}
