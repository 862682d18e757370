// Stand-in for Play services' safe-parcel base class: a Parcelable with no special contents.
package g1;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
