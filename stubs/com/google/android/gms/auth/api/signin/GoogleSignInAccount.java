// Stand-in for Play services' GoogleSignInAccount: a parcelable account email.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR =
        new Parcelable.Creator<GoogleSignInAccount>() {
            @Override
            public GoogleSignInAccount createFromParcel(Parcel in) {
                return new GoogleSignInAccount(in.readString());
            }

            @Override
            public GoogleSignInAccount[] newArray(int size) {
                return new GoogleSignInAccount[size];
            }
        };
    public final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the email, as a plain string; Play services writes many fields in safe-parcel form.
        out.writeString(email);
    }
}
