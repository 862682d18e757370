// Stand-in for the app measurement service (not rebuilt): r(...) starts one with the given
// parameters ("dataCollectionDefaultEnabled", default true); o() is its SDK interface.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

public class t2_2 {
    private final q1.a_2 sdk;

    private t2_2(Bundle params) {
        sdk = new q1.a_2(params == null || params.getBoolean("dataCollectionDefaultEnabled", true));
    }

    public static t2_2 r(Context context, String appId, String origin, String userId, Bundle params) {
        return new t2_2(params);
    }

    public q1.a_2 o() {
        return sdk;
    }
}
