package auth.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class IntentResult
  extends g1.a_2
  implements e1.j_2{
  public static final Parcelable.Creator<IntentResult> CREATOR = new IntentResultCreator();
  private int statusCode;
  private Intent resultIntent;
  final int versionCode;
  
  public IntentResult() {
    // Defaults to version 2, status 0 and no intent.
    this(2, 0, null);
  }
  
  IntentResult(int versionCode, int statusCode, Intent resultIntent) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.resultIntent = resultIntent;
  }
  
  @Override
  public final Status q() {
    // Status code 0 maps to Status.o; any other code maps to Status.q.
    if (this.statusCode == 0) {
      return Status.o;
    }
    return Status.q;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int parcelableFlag) {
    // Field ids 1 to 3 must match the ids IntentResultCreator reads.
    int header = g1.c_2.a(parcel);
    g1.c_2.m(parcel, 1, this.versionCode);
    g1.c_2.m(parcel, 2, this.statusCode);
    g1.c_2.s(parcel, 3, this.resultIntent, parcelableFlag, false);
    g1.c_2.b(parcel, header);
  }
}
