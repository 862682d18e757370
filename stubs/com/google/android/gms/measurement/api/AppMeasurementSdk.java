// Stand-in for Firebase's AppMeasurementSdk: keeps whether data collection is on.
package com.google.android.gms.measurement.api;

public class AppMeasurementSdk {
    private volatile boolean dataCollectionEnabled;

    public AppMeasurementSdk(boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public void setDataCollectionEnabled(boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }
}
