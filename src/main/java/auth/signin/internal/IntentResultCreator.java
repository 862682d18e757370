/*
 * Rebuilds IntentResult by reading header-tagged fields up to the object's end and assigning each
 * by id, so field order does not matter.
 */
package auth.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentResultCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Missing fields default to version 0, status 0 and a null Intent, so a parcel without field 2
    // reads as RESULT_SUCCESS.
    int versionCode = 0;
    Intent resultIntent = null;
    int statusCode = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        default: 
          // Unknown ids are skipped, so extra fields do not break the read.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 3: 
          resultIntent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
          break;
        case 2: 
          statusCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 1: 
          versionCode = SafeParcelReader.readInt(parcel, header);
      }
    }
    // Confirms that reading stopped exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new IntentResult(versionCode, statusCode, resultIntent);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new IntentResult[size];
  }
}
