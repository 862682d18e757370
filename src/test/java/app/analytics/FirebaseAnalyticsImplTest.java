/*
 * Checks that FirebaseAnalyticsImpl.getInstance returns one shared connector, and that the
 * connector's measurement SDK follows data-collection default changes. A hand-made Subscriber
 * keeps whatever event handler getInstance registers. The test later calls that handler directly
 * with a DataCollectionDefaultChange, so no real event bus is involved.
 */
package app.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsImplTest {
    @Test
    public void oneInstanceThatFollowsDataCollectionChanges() {
        // A one-element array lets the anonymous Subscriber store the handler, because a plain
        // local variable cannot be reassigned from inside it.
        Object[] handler = new Object[1];
        Subscriber subscriber = new Subscriber() {
            @Override
            public <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> eventHandler) {
                handler[0] = eventHandler;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsConnector first =
            FirebaseAnalyticsImpl.getInstance(new FirebaseApp(true, false), context, subscriber);
        // The second app has the opposite flags, yet the first instance comes back, so later calls
        // never build a new connector from their arguments.
        assertSame(first, FirebaseAnalyticsImpl.getInstance(new FirebaseApp(false, true), context, subscriber));

        AppMeasurementSdk sdk = ((FirebaseAnalyticsImpl) first).analytics;
        // Collection starts disabled for the instance created with the first app.
        assertFalse(sdk.isDataCollectionEnabled());
        @SuppressWarnings("unchecked")
        EventHandler<DataCollectionDefaultChange> onChange =
            (EventHandler<DataCollectionDefaultChange>) handler[0];
        // Calling the captured handler plays the part of the event bus; it must be the handler
        // registered during the first getInstance call.
        onChange.handle(new Event<>(new DataCollectionDefaultChange(true)));
        assertTrue(sdk.isDataCollectionEnabled());
    }
}
