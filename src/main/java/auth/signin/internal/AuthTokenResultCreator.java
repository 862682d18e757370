package auth.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AuthTokenResultCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = g1.b_2.A(parcel);
    // Absent fields stay null, so a parcel without field 2 yields Status.q.
    ArrayList<String> scopes = null;
    String accountName = null;
    while (parcel.dataPosition() < i)
    {
      int j = g1.b_2.r(parcel);
      switch (g1.b_2.j(j))
      {
      // Field ids it does not know are skipped.
      default: 
        g1.b_2.z(parcel, j);
        break;
      case 2: 
        accountName = g1.b_2.e(parcel, j);
        break;
      case 1: 
        scopes = g1.b_2.f(parcel, j);
      }
    }
    g1.b_2.i(parcel, i);
    return new AuthTokenResult(scopes, accountName);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new AuthTokenResult[size];
  }
}
