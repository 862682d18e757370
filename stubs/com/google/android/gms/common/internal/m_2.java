// Stand-in for the Play services connection info that AccountInfoResponse carries: a parcelable
// version code.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class m_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<m_2> CREATOR = new Parcelable.Creator<m_2>() {
        @Override
        public m_2 createFromParcel(Parcel in) {
            return new m_2(in.readInt());
        }

        @Override
        public m_2[] newArray(int size) {
            return new m_2[size];
        }
    };
    public final int versionCode;

    public m_2(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(versionCode);
    }
}
