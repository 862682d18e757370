// Stand-in for Firebase's AppMeasurementSdk: keeps whether data collection is on.
package q1;

public class a_2 {
    private volatile boolean dataCollectionEnabled;

    public a_2(boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public void a(boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }
}
