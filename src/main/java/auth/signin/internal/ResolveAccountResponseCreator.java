package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountResponseCreator
  implements Parcelable.Creator
{
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int size = g1.b_2.A(parcel);
    // A parcel without field 1 gives version 0; one without field 2 gives a null resolution.
    int versionCode = 0;
        f1.v_2 resolution = null;
        // Reads fields by id until the end of the object; ids it does not know are skipped.
        while (parcel.dataPosition() < size)
        {
            int header = g1.b_2.r(parcel);
            int fieldId = g1.b_2.j(header);
            switch (fieldId)
            {
                default:
                    g1.b_2.z(parcel, header);
                    break;
                case 2:
                    resolution = g1.b_2.d(parcel, header, f1.v_2.CREATOR);
                    break;
                case 1:
                    versionCode = g1.b_2.t(parcel, header);
            }
        }
        g1.b_2.i(parcel, size);
        return new ResolveAccountResponse(versionCode, resolution);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ResolveAccountResponse[size];
  }
}
