// Stand-in for FirebaseApp: r() tells whether it is the default app, q() whether data
// collection is on by default.
package com.google.firebase;

public class a_2 {
    private final boolean defaultApp;
    private final boolean dataCollectionDefaultEnabled;

    public a_2(boolean defaultApp, boolean dataCollectionDefaultEnabled) {
        this.defaultApp = defaultApp;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean r() {
        return defaultApp;
    }

    public boolean q() {
        return dataCollectionDefaultEnabled;
    }
}
