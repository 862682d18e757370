/*
 * Rebuilds AccountInfoResponse from a parcel by reading field headers until the object's end
 * position and assigning each value by its field id, so fields may arrive in any order.
 */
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
    // The returned value is the position where this object's data ends.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ConnectionResult accountInfo = null;
    ConnectionInfo connectionInfo = null;
    // The version code stays 0 if field 1 is absent.
    int versionCode = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        // Unknown ids are skipped, so a parcel carrying extra fields still reads.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 3: 
        connectionInfo = SafeParcelReader.createParcelable(parcel, header, ConnectionInfo.CREATOR);
        break;
      case 2: 
        accountInfo = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
        break;
      case 1: 
        // If an id appears twice, the later value wins.
        versionCode = SafeParcelReader.readInt(parcel, header);
      }
    }
    // Confirms that reading stopped exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AccountInfoResponse(versionCode, accountInfo, connectionInfo);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    // Returns an array of the concrete type, as Parcelable.Creator expects.
    return new AccountInfoResponse[size];
  }
}
