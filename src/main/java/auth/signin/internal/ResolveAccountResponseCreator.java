/*
 * Rebuilds ResolveAccountResponse by reading header-tagged fields until the object's end and
 * assigning each by id, so fields may arrive in any order.
 */
package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.AccountResolution;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator
  implements Parcelable.Creator
{
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Missing fields leave version 0 and a null resolution.
    int versionCode = 0;
        AccountResolution resolution = null;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId)
            {
                default:
                    // Unknown ids are skipped, so extra fields do not break the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 2:
                    resolution = SafeParcelReader.createParcelable(parcel, header, AccountResolution.CREATOR);
                    break;
                case 1:
                    // If an id appears twice, the later value wins.
                    versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Confirms that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveAccountResponse(versionCode, resolution);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ResolveAccountResponse[size];
  }
}
