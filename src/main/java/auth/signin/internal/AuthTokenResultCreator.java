/*
 * Rebuilds AuthTokenResult by reading header-tagged fields up to the object's end, so fields may
 * arrive in any order.
 */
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
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Absent fields stay null, so a parcel without field 2 yields Status.RESULT_CANCELED.
    ArrayList<String> scopes = null;
    String accountName = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        // Unknown ids are skipped, so extra fields do not break the read.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 2: 
        accountName = SafeParcelReader.createString(parcel, header);
        break;
      case 1: 
        // If an id appears twice, the later value replaces the earlier one.
        scopes = SafeParcelReader.createStringList(parcel, header);
      }
    }
    // Confirms that reading stopped exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AuthTokenResult(scopes, accountName);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    // Returns an array of the concrete type, as Parcelable.Creator expects.
    return new AuthTokenResult[size];
  }
}
