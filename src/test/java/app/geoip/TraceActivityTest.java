/*
 * Tests TraceActivity, reached through the lookup screen's Traceroute button, against the loopback
 * address and a host that cannot be resolved. It also tests TraceRunner.parseHop on three sample
 * ping lines. trace builds the screen from the captured intent and drains the main looper, so the
 * run is done before any assertion. Refresh sends the hops to the world map as a JSON extra
 * carrying city and coordinates.
 */
package app.geoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.Config;

@RunWith(RobolectricTestRunner.class)
public class TraceActivityTest {
    @Rule
    public GeoServerRule geoServer = new GeoServerRule();

    /** The traceroute screen as the lookup screen's Traceroute button starts it. */
    static TraceActivity trace(String host) {
        IpInfoActivity lookup = Robolectric.buildActivity(IpInfoActivity.class,
                new Intent().putExtra("ip", host)).setup().get();
        lookup.findViewById(R.id.traceButton).performClick();
        Intent intent = shadowOf(lookup).getNextStartedActivity();
        TraceActivity activity = Robolectric.buildActivity(TraceActivity.class, intent).setup().get();
        // The rule makes the trace's background work run inline; idling then delivers its results
        // to the list and buttons.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loopbackTraceListsOneHopThatOpensInLookup() {
        TraceActivity activity = trace("127.0.0.1");
        ListView list = activity.findViewById(R.id.resultList);
        // Loopback answers at the first hop, so the list has exactly one entry, and refresh
        // becomes visible once the trace ends.
        assertEquals(1, list.getAdapter().getCount());
        HopResult hop = (HopResult) list.getAdapter().getItem(0);
        assertEquals("127.0.0.1", hop.getIp());
        assertTrue(hop.isResponded());
        assertEquals(View.VISIBLE, activity.refreshButton.getVisibility());

        // Tapping a hop opens the IP info screen for that hop's address.
        list.performItemClick(null, 0, 0);
        Intent lookup = shadowOf(activity).getNextStartedActivity();
        assertEquals(Config.ipInfoActivity, lookup.getComponent().getClassName());
        assertEquals("127.0.0.1", lookup.getStringExtra("ip"));
    }

    @Test
    public void refreshShowsTheHopsOnTheMap() throws Exception {
        TraceActivity activity = trace("127.0.0.1");
        activity.refreshButton.performClick();
        // Refresh fetches locations for the hops before starting the map, so the looper must be
        // drained first.
        shadowOf(Looper.getMainLooper()).idle();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Config.worldMapActivity, map.getComponent().getClassName());
        JSONArray points = new JSONArray(map.getStringExtra("jsonArray"));
        // The hop sits at index 1, so the array holds one other entry before it.
        JSONObject hop = points.getJSONObject(1);
        assertEquals("127.0.0.1", hop.getString("ip"));
        assertEquals("London", hop.getString("city"));
        assertEquals(51.5072, hop.getDouble("latitude"), 0.0001);
    }

    @Test
    public void unknownHostEndsWithToast() {
        TraceActivity activity = trace("no-such-host.invalid");
        // Resolution fails before any hop, so the run ends with a toast, the progress bar hidden
        // and no refresh button.
        assertEquals("Unknown host: no-such-host.invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, activity.refreshButton.getVisibility());
    }

    @Test
    public void pingOutputGivesHops() {
        // A router's Time to live exceeded line gives its address; with no time in the text, the
        // passed-in 12 becomes the hop's milliseconds.
        HopResult router = TraceRunner.parseHop("From 10.1.2.3 icmp_seq=1 Time to live exceeded\n", 12, false);
        assertEquals("10.1.2.3", router.getIp());
        assertTrue(router.isResponded());
        assertEquals(12f, router.getMilliseconds(), 0f);

        // For the target's echo reply, the time=0.25 in the text is used instead of the passed-in
        // 3.
        HopResult target = TraceRunner.parseHop("64 bytes from localhost (127.0.0.1): icmp_seq=1 ttl=64 time=0.25 ms\n", 3, false);
        assertEquals("127.0.0.1", target.getIp());
        assertEquals(0.25f, target.getMilliseconds(), 0f);

        // A line with no address yields the * placeholder and a hop marked as not responded.
        HopResult silent = TraceRunner.parseHop("1 packets transmitted, 0 received, 100% packet loss\n", 1000, false);
        assertEquals("*", silent.getIp());
        assertFalse(silent.isResponded());
    }
}
