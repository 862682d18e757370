package app.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsImplTest {
    @Test
    public void oneInstanceThatFollowsDataCollectionChanges() {
        Object[] handler = new Object[1];
        v2.d_2 subscriber = new v2.d_2() {
            @Override
            public <T> void a(Class<T> type, Executor executor, v2.b_2<? super T> eventHandler) {
                handler[0] = eventHandler;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        s2.a_2 first = FirebaseAnalyticsImpl.getInstance(new com.google.firebase.a_2(true, false), context, subscriber);
        assertSame(first, FirebaseAnalyticsImpl.getInstance(new com.google.firebase.a_2(false, true), context, subscriber));

        q1.a_2 sdk = ((FirebaseAnalyticsImpl) first).analytics;
        assertFalse(sdk.isDataCollectionEnabled());
        @SuppressWarnings("unchecked")
        v2.b_2<r2.a_2> onChange = (v2.b_2<r2.a_2>) handler[0];
        onChange.a(new v2.a_2<>(new r2.a_2(true)));
        assertTrue(sdk.isDataCollectionEnabled());
    }
}
