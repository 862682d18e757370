/*
 * Parcelable Result holding a version code, a status code and an optional result Intent, where the
 * status code alone decides getStatus. They are written as fields 1, 2 and 3, matching
 * IntentResultCreator.
 */
package auth.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import safeparcel.ParcelWriter;

public final class IntentResult
  extends AbstractSafeParcelable
  implements Result{
  public static final Parcelable.Creator<IntentResult> CREATOR = new IntentResultCreator();
  /**
   * Not final, but assigned only in the constructor.
   */
  private int statusCode;
  private Intent resultIntent;
  final int versionCode;
  
  /**
   * Gives version 2, status code 0 and no Intent, which reads as RESULT_SUCCESS.
   */
  public IntentResult() {
    this(2, 0, null);
  }
  
  IntentResult(int versionCode, int statusCode, Intent resultIntent) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.resultIntent = resultIntent;
  }
  
  @Override
  public final Status getStatus() {
    // Status code 0 maps to Status.RESULT_SUCCESS; any other code maps to Status.RESULT_CANCELED.
    if (this.statusCode == 0) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_CANCELED;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int parcelableFlag) {
    // All three field writes must sit between beginHeader and finishHeader.
    int header = ParcelWriter.beginHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, this.versionCode);
    ParcelWriter.writeInt(parcel, 2, this.statusCode);
    ParcelWriter.writeParcelable(parcel, 3, this.resultIntent, parcelableFlag, false);
    ParcelWriter.finishHeader(parcel, header);
  }
}
