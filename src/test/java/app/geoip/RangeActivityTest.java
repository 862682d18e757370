/*
 * Tests RangeActivity by launching it the way the lookup screen does. investigate types an end
 * address, clicks Range and builds the activity from the captured intent. The server's reply for
 * each range decides whether a list or a status text is shown. text looks a view up in the
 * activity, or else in the adapter's first row. A Log shadow that throws drives the fetch error
 * path.
 */
package app.geoip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import config.Config;

@RunWith(RobolectricTestRunner.class)
public class RangeActivityTest {
    @Rule
    public GeoServerRule geoServer = new GeoServerRule();

    /** The range screen as the lookup screen's Range button starts it. */
    static RangeActivity investigate(String from, String to) {
        IpInfoActivity lookup = Robolectric.buildActivity(IpInfoActivity.class,
                new Intent().putExtra("ip", from)).setup().get();
        ((EditText) lookup.findViewById(R.id.rangeEndField)).setText(to);
        lookup.findViewById(R.id.rangeButton).performClick();
        Intent intent = shadowOf(lookup).getNextStartedActivity();
        RangeActivity activity = Robolectric.buildActivity(RangeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(RangeActivity activity, int id) {
        ListView list = activity.findViewById(R.id.resultList);
        TextView view = activity.findViewById(id);
        // If the activity has no view with this id, the adapter's first row is inflated and
        // searched instead; this throws if the list is empty.
        if (view == null) view = list.getAdapter().getView(0, null, list).findViewById(id);
        return view.getText().toString();
    }

    @Test
    public void flaggedIpsAreListedNewestFirst() {
        // selectedIp is static and read by the range screen; the row holding this address is the
        // one expected to be highlighted.
        IpUtils.selectedIp = "192.0.2.20";
        RangeActivity activity = investigate("192.0.2.0", "192.0.2.255");
        assertEquals(3, activity.adapter.getCount());
        assertEquals("Found 3 IPs", text(activity, R.id.headerText));
        // Rows come newest first. Each icon follows that IP's level, and only the row matching
        // selectedIp (index 1) gets the grey background.
        String[] ips = {"192.0.2.30", "192.0.2.20", "192.0.2.10"};
        int[] icons = {R.drawable.level_normal, R.drawable.level_red, R.drawable.level_yellow};
        ListView list = activity.findViewById(R.id.resultList);
        for (int i = 0; i < 3; i++) {
            IpResultItem item = activity.adapter.getItem(i);
            assertEquals(ips[i], item.ip);
            assertEquals(icons[i], item.icon);
            TextView ip = activity.adapter.getView(i, null, list).findViewById(R.id.itemIp);
            assertEquals(i == 1 ? 0xFFECECEC : 0xFFFFFFFF, ((ColorDrawable) ip.getBackground()).getColor());
        }

        list.performItemClick(null, 2, 0);
        Intent lookup = shadowOf(activity).getNextStartedActivity();
        assertEquals(Config.ipLookupActivity, lookup.getComponent().getClassName());
        assertEquals("192.0.2.20", lookup.getStringExtra("ip"));

        // The long-click listener is called directly, with a null view. The newest AlertDialog
        // then holds the title and detail shown for that entry.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Open proxy", shadowOf(dialog).getTitle().toString());
        assertEquals("Answers on port 8080", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void statusTextsForEmptyBadAndBrokenReplies() {
        // This range has no flagged addresses.
        assertEquals("Nothing suspicious found", text(investigate("198.51.100.0", "198.51.100.255"), R.id.statusText));
        // A start address above the end address gives the combined connection-or-server message.
        assertEquals("No internet connection or server error", text(investigate("192.0.2.9", "192.0.2.1"), R.id.statusText));
        // This range's reply fails; the expected text depends on IpUtils.hasInternet, so it is
        // chosen at run time.
        assertEquals(IpUtils.hasInternet ? "Server error" : "No internet connection",
                text(investigate("203.0.113.0", "203.0.113.255"), R.id.statusText));
    }

    /** getIPs logs its URL after the request; this makes that step throw with no message. */
    @Implements(Log.class)
    public static class FailingLog {
        @Implementation
        protected static int e(String tag, String msg) {
            // The request has already been made by the time this throws, so getIPs takes its
            // failure path with a null exception message.
            throw new IllegalStateException();
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = FailingLog.class)
    public void fetchFailureWithoutMessageShowsTheError() {
        RangeActivity activity = investigate("192.0.2.0", "192.0.2.255");
        // With no message to show, the status falls back to plain Error and the header shows its
        // fixed error text.
        assertEquals("Error", text(activity, R.id.statusText));
        assertEquals("Private I investigation error", text(activity, R.id.headerText));
    }
}
