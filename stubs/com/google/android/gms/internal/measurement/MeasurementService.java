// Stand-in for the app measurement service (not rebuilt): getInstance(...) starts one with the
// given parameters ("dataCollectionDefaultEnabled", default true); getSdk() is its SDK interface.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class MeasurementService {
    private final AppMeasurementSdk sdk;

    private MeasurementService(Bundle params) {
        sdk = new AppMeasurementSdk(params == null || params.getBoolean("dataCollectionDefaultEnabled", true));
    }

    public static MeasurementService getInstance(Context context, String appId, String origin, String userId,
                                                 Bundle params) {
        return new MeasurementService(params);
    }

    public AppMeasurementSdk getSdk() {
        return sdk;
    }
}
