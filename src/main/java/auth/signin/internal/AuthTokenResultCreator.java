package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthTokenResultCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    // Absent fields stay null, so a parcel without field 2 yields Status.RESULT_CANCELED.
    ArrayList<String> scopes = null;
    String accountName = null;
    while (parcel.dataPosition() < i)
    {
      int j = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(j))
      {
      // Field ids it does not know are skipped.
      default: 
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case 2: 
        accountName = SafeParcelReader.createString(parcel, j);
        break;
      case 1: 
        scopes = SafeParcelReader.createStringList(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new AuthTokenResult(scopes, accountName);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new AuthTokenResult[size];
  }
}
