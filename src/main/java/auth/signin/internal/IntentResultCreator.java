package auth.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentResultCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int size = g1.b_2.A(parcel);
    int versionCode = 0;
    Intent resultIntent = null;
    // Fields absent from the parcel keep these defaults: 0, 0 and null.
    int statusCode = 0;
    // Reads fields by id until the end of the object; ids it does not know are skipped.
    while (parcel.dataPosition() < size) {
      int header = g1.b_2.r(parcel);
      switch (g1.b_2.j(header)) {
        default: 
          g1.b_2.z(parcel, header);
          break;
        case 3: 
          resultIntent = g1.b_2.d(parcel, header, Intent.CREATOR);
          break;
        case 2: 
          statusCode = g1.b_2.t(parcel, header);
          break;
        case 1: 
          versionCode = g1.b_2.t(parcel, header);
      }
    }
    g1.b_2.i(parcel, size);
    return new IntentResult(versionCode, statusCode, resultIntent);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new IntentResult[size];
  }
}
