// Stand-in for FirebaseApp: isDefaultApp() tells whether it is the default app,
// isDataCollectionDefaultEnabled() whether data collection is on by default.
package com.google.firebase;

public class FirebaseApp {
    private final boolean defaultApp;
    private final boolean dataCollectionDefaultEnabled;

    /**
     * The default is fixed here; Firebase's can change through setDataCollectionDefaultEnabled.
     */
    public FirebaseApp(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean isDefaultApp() {
        return defaultApp;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
