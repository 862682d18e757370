// Stand-in for the Play services account resolution that ResolveAccountResponse carries: a
// parcelable account name.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountResolution extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountResolution> CREATOR = new Parcelable.Creator<AccountResolution>() {
        @Override
        public AccountResolution createFromParcel(Parcel in) {
            return new AccountResolution(in.readString());
        }

        @Override
        public AccountResolution[] newArray(int size) {
            return new AccountResolution[size];
        }
    };
    public final String accountName;

    public AccountResolution(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accountName);
    }
}
