package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ConnectionInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountInfoResponseCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    ConnectionResult accountInfo = null;
    ConnectionInfo connectionInfo = null;
    // j holds the version code and stays 0 if field 1 is absent.
    int j = 0;
    while (parcel.dataPosition() < i)
    {
      int k = SafeParcelReader.readHeader(parcel);
      // Field ids it does not know are skipped; absent fields stay null.
      switch (SafeParcelReader.getFieldId(k))
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, k);
        break;
      case 3: 
        connectionInfo = SafeParcelReader.createParcelable(parcel, k, ConnectionInfo.CREATOR);
        break;
      case 2: 
        accountInfo = SafeParcelReader.createParcelable(parcel, k, ConnectionResult.CREATOR);
        break;
      case 1: 
        j = SafeParcelReader.readInt(parcel, k);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new AccountInfoResponse(j, accountInfo, connectionInfo);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new AccountInfoResponse[size];
  }
}
