/*
 * Drives IpInfoActivity against the rule's geo server. lookUp starts the screen with an ip extra,
 * clicks lookup and drains the looper; history reads the lookup log straight from the app's
 * history.db. The tests cover a known address, an unknown one, the map button's extras, and
 * malformed replies fed to GeoIpLookup directly. Before each test, HistoryDatabase's static
 * databaseExists flag is cleared through reflection.
 */
package app.geoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.Config;

@RunWith(RobolectricTestRunner.class)
public class IpInfoActivityTest {
    @Rule
    public GeoServerRule geoServer = new GeoServerRule();

    @Before
    public void forgetCopiedDatabase() throws Exception {
        // Each test has a new data folder, so the copied database must be looked for again.
        Field exists = HistoryDatabase.class.getDeclaredField("databaseExists");
        // The field is not public, so access must be granted first; it is static, hence the null
        // target object.
        exists.setAccessible(true);
        exists.set(null, false);
    }

    static IpInfoActivity lookUp(String ip) {
        IpInfoActivity activity = Robolectric.buildActivity(IpInfoActivity.class,
                new Intent().putExtra("ip", ip)).setup().get();
        // The request runs inline during the click. Idling then lets any main-looper work the
        // lookup posted update the views before they are read.
        activity.findViewById(R.id.lookupButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static long[] history(IpInfoActivity activity, String ip) {
        // The test opens the app's own database file read-only, so it cannot change the history it
        // checks.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("history.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // count(*) gives how many rows this IP has and max(date) its latest time; an aggregate
        // query always returns exactly one row.
        try (Cursor c = db.rawQuery("select count(*), max(date) from history where ip=?", new String[]{ip})) {
            c.moveToFirst();
            return new long[]{c.getLong(0), c.getLong(1)};
        } finally {
            db.close();
        }
    }

    @Test
    public void knownIpShowsPlaceAndIsKeptOnceInHistory() throws Exception {
        IpInfoActivity activity = lookUp("192.0.2.7");
        String shown = ((TextView) activity.findViewById(R.id.resultText)).getText().toString();
        assertTrue(shown, shown.contains("City: Paris") && shown.contains("Country: France"));
        assertEquals("192.0.2.7", IpUtils.selectedIp);
        long[] first = history(activity, "192.0.2.7");
        assertEquals(1, first[0]);

        // The pause moves the clock forward, so the later max(date) together with an unchanged
        // count of 1 shows that the existing row was updated, not duplicated.
        Thread.sleep(5);
        activity.findViewById(R.id.lookupButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long[] second = history(activity, "192.0.2.7");
        assertEquals(1, second[0]);
        assertTrue(second[1] > first[1]);
    }

    @Test
    public void unknownIpShowsFailure() {
        IpInfoActivity activity = lookUp("203.0.113.9");
        assertEquals("No location found for 203.0.113.9",
                ((TextView) activity.findViewById(R.id.resultText)).getText().toString());
        // A failed lookup leaves the map button disabled, because there is no position to show.
        assertTrue(!activity.findViewById(R.id.mapButton).isEnabled());
    }

    @Test
    public void mapButtonOpensMapWithLookupExtras() {
        IpInfoActivity activity = lookUp("198.51.100.4");
        // A second lookup from another activity runs in between, and IpUtils.selectedIp is static.
        // The first screen's map button must still send its own address and coordinates.
        lookUp("127.0.0.9");
        activity.findViewById(R.id.mapButton).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Config.worldMapActivity, map.getComponent().getClassName());
        assertEquals("198.51.100.4", map.getStringExtra("IP"));
        assertEquals("198.51.100.4", map.getStringExtra("warningIP"));
        assertEquals(40.7128f, map.getFloatExtra("latitude", 0), 0.0001f);
        assertEquals(-74.006f, map.getFloatExtra("longitude", 0), 0.0001f);
        assertEquals("New York", map.getStringExtra("city"));
        // A blank area code travels as a single space, not as an empty string.
        assertEquals(" ", map.getStringExtra("area_code"));
    }

    @Test
    public void malformedRepliesCountAsFailedLookups() throws Exception {
        // Replies the parser must refuse: one field, three fields, and eight fields whose first
        // one is not a number.
        for (String reply : new String[]{"51.5", "51.5;-0.1;GB", "north;0.1;GB;United Kingdom;England;London;EC1A;ISP"}) {
            // A one-off server on a free loopback port replaces the rule's server by overwriting
            // Config.serverHost for this lookup.
            HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fake.createContext("/", ex -> {
                // The declared length is reply.length(); it equals the byte count only because
                // these replies are ASCII.
                ex.sendResponseHeaders(200, reply.length());
                ex.getResponseBody().write(reply.getBytes());
                ex.close();
            });
            fake.start();
            Config.serverHost = "127.0.0.1:" + fake.getAddress().getPort();
            GeoIpLookup lookup = new GeoIpLookup();
            // GeoIpLookup is called directly rather than through an activity, and the lookup has
            // finished before the server is stopped.
            lookup.lookup("192.0.2.1");
            fake.stop(0);
            // A refused reply leaves response empty; the reply itself is the assertion message, so
            // a failure names the case.
            assertEquals(reply, "", lookup.response);
        }
    }
}
