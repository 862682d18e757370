/*
 * Tests WorldMapActivity in two modes: a single IP whose details arrive as extras from the lookup
 * screen, and a JSON array of hops from the traceroute screen. mapOf gets the GoogleMap through
 * the fragment's getMapAsync, whose callback has run by the time it returns. setUp empties
 * IpUtils.detailsCache so that marker details are fetched anew in every test. The tests check
 * markers, circle radius, zoom, the details snippet, the remembered map type, the hop polyline and
 * LocationInfo's grid and angle helpers.
 */
package app.geoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorldMapActivityTest {

    @Before
    public void setUp() {
        // The cache is static and outlives a test, so without clearing it a later test would see
        // details fetched by an earlier one.
        IpUtils.detailsCache.clear();
        // GeocodeTask runs inline; Robolectric's Geocoder answers an empty list, so no web fallback.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The extras the lookup screen's Map button sends. */
    private static Intent singleIp() {
        return new Intent(RuntimeEnvironment.getApplication(), WorldMapActivity.class)
                .putExtra("IP", "127.0.0.1").putExtra("warningIP", "127.0.0.1")
                .putExtra("latitude", -34.6037f).putExtra("longitude", -58.3816f)
                .putExtra("country_name", "Argentina").putExtra("region", "Buenos Aires")
                .putExtra("city", "Palermo").putExtra("postal_code", " ")
                .putExtra("area_code", " ").putExtra("dma_code", " ");
    }

    /** The extra PingResultTask sends: the server's geolocated hops. */
    private static Intent hops(String json) {
        return new Intent(RuntimeEnvironment.getApplication(), WorldMapActivity.class).putExtra("jsonArray", json);
    }

    private static WorldMapActivity start(Intent intent) {
        return Robolectric.buildActivity(WorldMapActivity.class, intent).setup().get();
    }

    private static GoogleMap mapOf(WorldMapActivity activity) {
        // An array holder lets the lambda store the map; it is read right after, which works only
        // because the callback has already run.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment))
                .getMapAsync(m -> map[0] = m);
        return map[0];
    }

    @Test
    public void singleIpPlacesMarkerAndCircleZoomsAndShowsDetailsOnTapAndLoad() {
        WorldMapActivity activity = start(singleIp());
        GoogleMap map = mapOf(activity);
        assertEquals("View on Map", activity.getTitle().toString());
        Marker marker = activity.singleMarker.marker;
        assertEquals(-58.3816, marker.getPosition().longitude, 1e-4);
        // Four decimals each: radius = 219254 m (to -33, -57) / 4.5^4 = 535 m; 16 - log2(535/500)
        // = 15.9, truncated to 15, minus one.
        assertEquals(534.7, activity.singleMarker.circle.getRadius(), 0.5);
        // The map holds that one circle and no other.
        assertEquals(List.of(activity.singleMarker.circle), map.getCircles());
        assertEquals(14f, map.getCameraPosition().zoom, 0f);
        assertEquals(-34.6037, map.getCameraPosition().target.latitude, 1e-4);

        // onMarkerClick returns true to consume the click; the details arrive through GeocodeTask
        // and are posted back, hence the idle.
        assertTrue(activity.onMarkerClick(marker));
        shadowOf(Looper.getMainLooper()).idle();
        String snippet = marker.getSnippet();
        assertEquals("Location Details for 127.0.0.1", marker.getTitle());
        // Extras that are a single space are left out of the snippet, so no Postal Code line
        // appears.
        assertTrue(snippet, snippet.contains("Country: Argentina<br />Region: Buenos Aires<br />City: Palermo<br />"));
        assertFalse(snippet, snippet.contains("Postal Code"));
        // Negative coordinates are shown as absolute values with S and W.
        assertTrue(snippet, snippet.contains("Latitude: 34.6037° [S ]<br />Longitude: 58.3816° [W ]"));
        assertTrue(snippet, snippet.contains("Maidenhead: GF05TJ"));
        assertTrue(marker.isInfoWindowShown());

        // The menu's load item repeats the lookup (now from the cache) and toggles the window.
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.loadItem));
        shadowOf(activity).clickMenuItem(R.id.loadItem);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(snippet, marker.getSnippet());
        assertFalse(marker.isInfoWindowShown());
    }

    /** A platform geocoder that fails with no message; the web fallback's host is in no hosts file. */
    @Implements(Geocoder.class)
    public static class FailingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // The IOException carries no message; the web fallback also fails, so the lookup ends
            // in the error alert.
            throw new IOException();
        }
    }

    @Test
    @Config(shadows = FailingGeocoder.class)
    public void detailsThatCannotBeFetchedShowTheErrorAlert() {
        WorldMapActivity activity = start(singleIp());
        assertTrue(activity.onMarkerClick(activity.singleMarker.marker));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error while retrieving geo data", shadowOf(dialog).getMessage().toString());
        // On failure the info window stays closed.
        assertFalse(activity.singleMarker.marker.isInfoWindowShown());
    }

    @Test
    public void hopsWithAMissingPointDrawTwoPointPolylineOnHybridMap() {
        // With isSatelliteView stored as false beforehand, the hop map still comes up hybrid.
        RuntimeEnvironment.getApplication().getSharedPreferences("mapPreference", Context.MODE_PRIVATE)
                .edit().putBoolean("isSatelliteView", false).commit();
        // The middle hop has null coordinates and is dropped, so the line joins only the first and
        // third points and two markers are placed.
        WorldMapActivity activity = start(hops("[{\"ip\":\"127.0.0.1\",\"latitude\":10.5,\"longitude\":20.25},"
                + "{\"ip\":\"127.0.0.2\",\"latitude\":null,\"longitude\":null},"
                + "{\"ip\":\"127.0.0.3\",\"latitude\":-30,\"longitude\":40}]"));
        GoogleMap map = mapOf(activity);
        List<LatLng> points = map.getPolylines().get(0).getPoints();
        assertEquals(2, points.size());
        assertEquals(20.25, points.get(0).longitude, 1e-6);
        assertEquals(-30, points.get(1).latitude, 1e-6);
        assertEquals(2, map.getMarkers().size());
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        // The load item is offered only in single-IP mode.
        assertNull(shadowOf(activity).getOptionsMenu().findItem(R.id.loadItem));
    }

    @Test
    public void hopsWithoutPointsShowDialogThatClosesTheScreen() {
        // When every hop lacks coordinates, no line is drawn; the dialog's negative button then
        // finishes the activity.
        WorldMapActivity activity = start(hops("[{\"ip\":\"127.0.0.1\",\"latitude\":null,\"longitude\":null}]"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No points found to place on map.", shadowOf(dialog).getMessage().toString());
        assertTrue(mapOf(activity).getPolylines().isEmpty());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapTypeChoiceIsRememberedAndFocusReturnsToTheMarker() {
        WorldMapActivity first = start(singleIp());
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, mapOf(first).getMapType());
        // The chosen map type is saved and used by the next screen that starts.
        shadowOf(first).clickMenuItem(R.id.normalItem);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, mapOf(first).getMapType());

        WorldMapActivity second = start(singleIp());
        GoogleMap map = mapOf(second);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        // Moving the camera away first makes the focus item's return to the marker at zoom 14
        // visible.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        shadowOf(second).clickMenuItem(R.id.focusItem);
        assertEquals(-58.3816, map.getCameraPosition().target.longitude, 1e-4);
        assertEquals(14f, map.getCameraPosition().zoom, 0f);
        // Choosing satellite stores hybrid again, which a third screen picks up.
        shadowOf(second).clickMenuItem(R.id.satelliteItem);

        assertEquals(GoogleMap.MAP_TYPE_HYBRID, mapOf(start(singleIp())).getMapType());
    }

    @Test
    public void maidenheadAndWrapDegreesOnKnownValues() {
        // singleMarker is a LocationInfo and is used here only for its helper methods.
        LocationInfo info = start(singleIp()).singleMarker;
        // toMaidenhead takes the longitude negated (it computes 180 - lon).
        assertEquals("QF56OD", info.toMaidenhead(-33.8568, -151.2153)); // Sydney Opera House
        assertEquals("JJ00AA", info.toMaidenhead(0, 0)); // on the grid lines
        // wrapDegrees maps into (0, 360]: 370 becomes 10, -10 becomes 350, and 0 becomes 360
        // rather than 0.
        assertEquals(10, info.wrapDegrees(370, 360), 1e-9);
        assertEquals(350, info.wrapDegrees(-10, 360), 1e-9);
        assertEquals(360, info.wrapDegrees(0, 360), 1e-9);
    }
}
