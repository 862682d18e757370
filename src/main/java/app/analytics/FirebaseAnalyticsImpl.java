/*
 * Builds one process-wide AnalyticsConnector around the measurement SDK and, for the default
 * FirebaseApp, keeps that SDK's data-collection flag in step with the app's later changes.
 * getInstance uses double-checked locking on the class monitor: the volatile field is read once
 * without the lock, then again inside it, so only the first call that gets past both checks
 * creates the MeasurementService. The change handler runs on the publishing thread and takes the
 * same monitor, so an event arriving from another thread during construction waits until the
 * instance field is set.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.MeasurementService;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.events.Subscriber;

public class FirebaseAnalyticsImpl implements AnalyticsConnector {
	final AppMeasurementSdk analytics;
	
	/**
	 * volatile so a thread passing the unlocked null check sees a fully constructed connector.
	 */
	private static volatile AnalyticsConnector instance;
  
    FirebaseAnalyticsImpl(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.analytics = appMeasurementSdk;
    }
    /**
     * Arguments are checked on every call; once the instance exists they are otherwise ignored and
     * the first connector is returned.
     */
    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context context, Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        if ( instance == null ) {
            synchronized (FirebaseAnalyticsImpl.class) {
                if ( instance == null ) {
                    // Stays empty for a non-default app, so no data-collection value is passed in
                    // that case.
                    Bundle bundle = new Bundle(1);
                    if ( firebaseApp.isDefaultApp() ) {
                        // While firebaseApp.isDefaultApp() holds, each later DataCollectionDefaultChange
                        // event passes its flag to the analytics object.
                        subscriber.subscribe(
                            DataCollectionDefaultChange.class, 
                            Runnable::run,
                            event -> {
                                boolean defaultDataCollectionEnabled = 
                                    event.getPayload().enabled;
                                synchronized (FirebaseAnalyticsImpl.class) {
                                  ((FirebaseAnalyticsImpl) Preconditions.checkNotNull(FirebaseAnalyticsImpl.instance))
                                    .analytics.setDataCollectionEnabled(defaultDataCollectionEnabled);
                                }
                            }
                        );
                        // The current firebaseApp.isDataCollectionDefaultEnabled() value is passed under
                        // dataCollectionDefaultEnabled.
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    MeasurementService appMeasurement =
                        MeasurementService.getInstance(context, null, null, null, bundle);
                    // Assigned last, inside the lock, after the subscription and the bundle are
                    // ready.
                    instance = new FirebaseAnalyticsImpl(appMeasurement.getSdk());
                }
            }
        } 
        return instance;
    }
}
