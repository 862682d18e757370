package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.t2_2;

import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAnalyticsImpl implements s2.a_2 {
	final q1.a_2 analytics;
	
	private static volatile s2.a_2 instance;
  
    FirebaseAnalyticsImpl(q1.a_2 appMeasurementSdk) {
        Preconditions.checkNotNull(appMeasurementSdk);
        this.analytics = appMeasurementSdk;
        new ConcurrentHashMap<>();
    }
    /**
     * All four arguments, and the application context, must be non-null.
     */
    public static s2.a_2 getInstance(com.google.firebase.a_2 firebaseApp, Context context, v2.d_2 subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking; the volatile field lets other threads see the instance once it
        // is assigned.
        if ( instance == null ) {
            synchronized (FirebaseAnalyticsImpl.class) {
                if ( instance == null ) {
                    // Bundle sized for the single flag it may carry.
                    Bundle bundle = new Bundle(1);
                    if ( firebaseApp.r() ) {
                        // While firebaseApp.r() holds, each later r2.a_2 event passes its flag to
                        // the analytics object.
                        subscriber.a(
                            r2.a_2.class, 
                            Runnable::run,
                            event -> {
                                boolean defaultDataCollectionEnabled = 
                                    ((r2.a_2)event.a()).a;
                                // Taking the class lock makes the handler wait until the instance
                                // assignment below completes.
                                synchronized (FirebaseAnalyticsImpl.class) {
                                  ((FirebaseAnalyticsImpl) Preconditions.checkNotNull(FirebaseAnalyticsImpl.instance))
                                    .analytics.a(defaultDataCollectionEnabled);
                                }
                            }
                        );
                        // The current firebaseApp.q() value is passed under
                        // dataCollectionDefaultEnabled.
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.q());
                    }
                    t2_2 appMeasurement = t2_2.r(context, null, null, null, bundle);
                    instance = new FirebaseAnalyticsImpl(appMeasurement.o());
                }
            }
        } 
        return instance;
    }
}
