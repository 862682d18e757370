/*
 * Shows IP geolocation results on a Google Map, either one located address or a set of points
 * joined by a line. onCreate reads the saved map-type preference and requests the map. When
 * onMapReady supplies it, setupMap reads the launching intent's extras, builds LocationInfo
 * markers and sets focusCamera to run once the map has loaded. Marker taps and the load menu item
 * call loadDetails on the matching LocationInfo, and the map-type menu items save the chosen type
 * under the same preference key read at startup. Subclasses supply setPageTitle, which is called
 * on every start.
 */
package app.geoip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class IpMapActivity extends FragmentActivity implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Null until onMapReady delivers it; setupMap, focusCamera and the map-type menu actions use
     * it without a null check.
     */
    private GoogleMap map;
    protected boolean satelliteView;
    /**
     * Set only when the intent carries no jsonArray extra; when it is non-null it takes priority
     * over markers in marker clicks and camera focus.
     */
    LocationInfo singleMarker = null;
    List<LocationInfo> markers = null;
    /**
     * Box around all plotted points in multi-point mode; it stays null when no point was plotted
     * and in single-marker mode.
     */
    LatLngBounds bounds = null;
    public SharedPreferences preferences;
    public String warningIp;



    /**
     * On first use it requests the map asynchronously, so setupMap runs from onMapReady; if a map
     * already exists it configures it directly. Always returns true.
     */
    private boolean initMap() {
        if (map == null) {
            SupportMapFragment mySupportMapFragment = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.mapFragment);// R.id.mapFragment is id of SupportMapFragment in our layout.
            mySupportMapFragment.getMapAsync(this); // This class must implement OnMapReadyCallback to get a callback when the map is ready to interact with
        }
        else {
            setupMap();
        }
        return true;
    }

    /**
     * Modal message whose only button closes the whole activity.
     */
    public void showDialog(String message) {
        AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
        alertBox.setTitle("");
        alertBox.setMessage(message);
        alertBox.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
             public void onClick(  DialogInterface dialog,  int which) {
                IpMapActivity.this.finish();
            }
        });
        alertBox.create().show();
    }

    public abstract void setPageTitle(String mapTitle);

    public void setupMap() {
        if (this.satelliteView) {
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        this.map.setOnMarkerClickListener(this);
        // One inflated view is reused and refilled for every marker; because getInfoWindow returns
        // it, it replaces the whole default window and getInfoContents is not used.
        this.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            private final View infoView = IpMapActivity.this.getLayoutInflater().inflate(R.layout.info_window_layout, null);

            @Override
             public View getInfoContents(Marker marker) {
                return null;
            }

            @Override
             public View getInfoWindow(Marker marker) {
                String title = marker.getTitle();
                TextView titleView = this.infoView.findViewById(R.id.titleView);
                if (titleView != null) {
                    titleView.setText(new SpannableString(title));
                }
                String snippet = marker.getSnippet();
                TextView snippetView = this.infoView.findViewById(R.id.snippetView);
                if (snippetView != null) {
                    // Snippets are parsed as HTML, so any markup in them is rendered rather than
                    // shown as text.
                    snippetView.setText(Html.fromHtml(snippet), TextView.BufferType.SPANNABLE);
                }
                return this.infoView;
            }
        });
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // A jsonArray extra selects multi-point mode; without it, the extras describe one
            // location directly.
            String temp = b.getString("jsonArray");
            if (temp != null) {
                try {
                    JSONArray jArray = new JSONArray(temp);
                    this.markers = new ArrayList<>();
                    PolylineOptions polylineOptions = new PolylineOptions().width(4).color(getResources().getColor(R.color.polylineColor));
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    int markerCnt = 0;
                    for (int x = 0; x < jArray.length(); x++) {
                        // optString turns a JSON null into the text "null", so entries whose
                        // longitude is null get no marker, no line point and no bounds entry.
                        if (!jArray.getJSONObject(x).optString("longitude").equals("null")) {
                            float lng = Float.parseFloat(jArray.getJSONObject(x).optString("longitude"));
                            float lat = Float.parseFloat(jArray.getJSONObject(x).optString("latitude"));
                            LocationInfo locationInfo = new LocationInfo(this, this.map, null, lng, lat);
                            locationInfo.longitude = lng;
                            locationInfo.latitude = lat;
                            locationInfo.country = jArray.getJSONObject(x).optString("country_name");
                            locationInfo.region = jArray.getJSONObject(x).optString("region");
                            locationInfo.city = jArray.getJSONObject(x).optString("city");
                            locationInfo.postalCode = jArray.getJSONObject(x).optString("postal_code");
                            locationInfo.areaCode = jArray.getJSONObject(x).optString("area_code");
                            locationInfo.dmaCode = jArray.getJSONObject(x).optString("dma_code");
                            locationInfo.label = jArray.getJSONObject(x).optString("ip");
                            this.markers.add(locationInfo);
                            // Points join the line in array order.
                            polylineOptions.add(new LatLng(lat, lng));
                            boundsBuilder.include(locationInfo.marker.getPosition());
                            markerCnt++;
                        }
                    }
                    // LatLngBounds.Builder.build throws when nothing was included, so bounds are
                    // built only after at least one point; otherwise the dialog's button ends the
                    // activity.
                    if (markerCnt > 0) {
                        this.bounds = boundsBuilder.build();
                        this.map.addPolyline(polylineOptions);
                        // Multi-point maps are switched to hybrid whatever preference is stored.
                        this.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    } else {
                        this.bounds = null;
                        showDialog("No points found to place on map.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // The address passed to the constructor is read under "warningIP", but the label
                // is read under "IP"; missing coordinates read as 0.
                warningIp = b.getString("warningIP");
                this.singleMarker = new LocationInfo(this, this.map, warningIp, b.getFloat("longitude"), b.getFloat("latitude"));
                this.singleMarker.longitude = b.getFloat("longitude");
                this.singleMarker.latitude = b.getFloat("latitude");
                this.singleMarker.country = b.getString("country_name");
                this.singleMarker.region = b.getString("region");
                this.singleMarker.city = b.getString("city");
                this.singleMarker.postalCode = b.getString("postal_code");
                this.singleMarker.areaCode = b.getString("area_code");
                this.singleMarker.dmaCode = b.getString("dma_code");
                this.singleMarker.label = b.getString("IP");
            }
            // Camera positioning waits for the map to finish loading, because newLatLngBounds
            // needs the map view to have a size.
            this.map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                 public void onMapLoaded() {
                    IpMapActivity.this.focusCamera();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_layout);
        // Defaults to satellite (hybrid) view when no choice has been saved.
        this.preferences = getSharedPreferences("mapPreference", Context.MODE_PRIVATE);
        this.satelliteView = this.preferences.getBoolean("isSatelliteView", true);
        initMap();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.map_menu, menu);
        // The load action applies only to single-marker mode, so it is removed otherwise.
        if(singleMarker == null){
            menu.removeItem((R.id.loadItem));
        }
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Once a map is stored, repeat callbacks are ignored, so setupMap runs only from the first
        // one.
        if (this.map == null) {
            this.map = googleMap;
            if (this.map == null) {
                showDialog("Sorry! unable to create maps");
            } else {
                setupMap();
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the tap as handled, which stops the map's default centering and
        // info window; false lets that default run for markers this activity does not track.
        LocationInfo info;
        if (this.singleMarker == null) {
            if (this.markers != null) {
                // Linear search over the stored markers; the first equal marker has its details
                // loaded.
                for (int x = 0; x < this.markers.size(); x++) {
                    if (marker.equals(this.markers.get(x).marker)) {
                        info = this.markers.get(x);
                        info.loadDetails();
                        return true;
                    }
                }
            }
            return false;
        } else if (!marker.equals(this.singleMarker.marker)) {
            return false;
        } else {
            info = this.singleMarker;
            info.loadDetails();
            return true;
        }
    }

    @Override
   public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.normalItem) {
            // Saving the type here makes the next onCreate start in the same view.
            preferences.edit().putBoolean("isSatelliteView", false).apply();
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            return true;
        } else if (item.getItemId() == R.id.satelliteItem) {
            preferences.edit().putBoolean("isSatelliteView", true).apply();
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            return true;
        } else if (item.getItemId() == R.id.focusItem) {
            focusCamera();
            return true;
        }
        else if (item.getItemId() == R.id.loadItem) {
            // Any failure while loading details is logged, and the item still counts as handled.
            try {
                singleMarker.loadDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
     protected void onStart() {
        super.onStart();
        // The title is reset on every start, including a return from another activity.
        setPageTitle("View on Map");
    }

    @Override
     protected void onStop() {
        super.onStop();
    }

    public void focusCamera() {
        // A single marker moves the camera at once to a zoom taken from its circle; multi-point
        // mode animates to the bounds with 40 pixels of padding.
        if (this.singleMarker != null) {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.singleMarker.position, zoomForCircle(this.singleMarker.circle)));
        } else if (this.markers != null && this.bounds != null) {
            this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(this.bounds, 40));
        }
    }

    public int zoomForCircle(Circle circle) {
        // Each doubling of the radius beyond 500 m lowers the zoom by one. Radius 500 gives 16,
        // returned as 15; radius 4000 gives 13, returned as 12. A null circle gives 2, returned as
        // 1, and any value below 1 returns 1.
        int zoom = 2;
        if (circle != null) {
            zoom = (int) (16.0d - (Math.log(circle.getRadius() / 500.0d) / Math.log(2.0d)));
        }
        if (zoom < 1) {
            return 1;
        }
        return zoom - 1;
    }
}
