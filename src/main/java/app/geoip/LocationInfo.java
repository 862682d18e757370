/*
 * Places a point on a Google map and builds an HTML description of it on demand. The constructor
 * adds an azure marker and, when an id is given, an accuracy circle whose radius shrinks as the
 * coordinates carry more decimals. loadDetails first looks in IpUtils.detailsCache under label,
 * then starts a GeocodeTask. The task reverse-geocodes only when nothing was cached, trying the
 * platform Geocoder and then the web geocoding service, and fills and caches details. When it
 * succeeds it toggles the marker's info window, and on failure it shows an error alert. country,
 * region, city, postalCode, areaCode and dmaCode must be non-null before loadDetails runs.
 */
package app.geoip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A located address shown on the map as a marker, optionally with an accuracy circle.
 */
public class LocationInfo {
    /**
     * Values from the IP lookup; a single space marks an absent value, and applyAddresses also
     * treats "0 " as absent for areaCode and dmaCode.
     */
    public String country, region, city, areaCode, dmaCode, postalCode;
    /**
     * Both in meters: distance is the span used to size the circle, radius the circle radius,
     * which stays 0 when no id was given and then suppresses the accuracy line.
     */
    float radius, distance;
    /**
     * HTML snippet for the marker; empty means not yet built, which is what makes GeocodeTask
     * geocode.
     */
    String details = "";
    public String label;
    /**
     * Running GeocodeTask, if any; loadDetails cancels it before starting another.
     */
    public AsyncTask<Void, Void, Void> task = null;
    public LatLng position;
    Context context;
    /**
     * The constructor leaves these at 0, so they must be assigned before loadDetails;
     * applyAddresses rewrites them into display form (absolute latitude, longitude as degrees east
     * or west).
     */
    public double latitude, longitude;
    Marker marker;

    CircleOptions circleOptions;
    Circle circle;
    /**
     * Whether the last successful run showed the info window; onPostExecute flips it.
     */
    private boolean windowShown = false;
    /**
     * Fields of the first geocoded address; left as they were when a lookup returns no addresses.
     */
    String locality, adminArea, featureName, geocodedPostalCode, subAdminArea, subLocality;

    /**
     * Takes longitude before latitude. With id null only a marker is added; otherwise a circle
     * coloured by id ("red", "yellow", anything else green) is drawn and the marker sits at its
     * center.
     */
    public LocationInfo(final Context context
            , final GoogleMap googleMap
            , final String id
            , final float longitude, final float latitude) {


        this.context = context;
        this.position = new LatLng(latitude, longitude);
        details = "";

        MarkerOptions markerOptions = null;
        LatLng latLng = null;
        if (id == null) {
            markerOptions = new MarkerOptions();
            latLng = position;
        } else {

            // Reference span: distance from the point to the truncated coordinates plus one degree
            // each, so 45.5, 9.25 is measured against 46, 10.
            distance = distanceMeters(latitude, longitude, (int) latitude + 1, (int) longitude + 1);

            // the fewer decimals the coordinates have, the larger the accuracy circle
            String parts[] = Float.toString(latitude).split("\\.");
            int latPartLength = 0;
            if (parts.length > 0)
                latPartLength = parts[1].length();
            parts = Float.toString(longitude).split("\\.");
            int longPartLength = 0;
            if (parts.length > 0)
                longPartLength = parts[1].length();

            // Average decimal count, truncated: 45.5 and 9.25 have 1 and 2 decimals, giving 1, so
            // k is 4.5 and radius is distance / 4.5; each further decimal divides by 4.5 again.
            final int totalPartsLength = (latPartLength + longPartLength) / 2;
            float k = 1;
            for (int i = 0; i < (totalPartsLength); i++) {
                k = (float) (k * 4.5);
            }
            radius = distance / k;

            circleOptions = new CircleOptions()
                    .center(position)
                    .radius(radius);
            circleOptions.strokeWidth(2);

            switch (id) {
                case "red":
                    // Stroke alpha 200 and fill alpha 30 keep the filled area translucent over the
                    // map.
                    circleOptions.strokeColor(Color.argb(200, 255, 0, 0));
                    circleOptions.fillColor(Color.argb(30, 255, 0, 0));
                    break;
                case "yellow":
                    circleOptions.strokeColor(Color.argb(200, 255, 255, 0));
                    circleOptions.fillColor(Color.argb(30, 255, 255, 0));
                    break;
                default:
                    circleOptions.strokeColor(Color.argb(200, 0, 255, 0));
                    circleOptions.fillColor(Color.argb(30, 0, 255, 0));
            }

            circle = googleMap.addCircle(circleOptions);
            markerOptions = new MarkerOptions();
            // The circle's center is position, so the marker lands on the same point as in the
            // id-null case.
            latLng = circle.getCenter();
        }


        // The title stays empty until a GeocodeTask succeeds and sets it.
        marker = googleMap.addMarker(markerOptions.position(latLng)
                .title("")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));


    }

    // Haversine distance between two points, in meters
    public static float distanceMeters(float lat1, float lng1, float lat2, float lng2) {
        // Earth radius in miles; the result is converted to meters below.
        double earthRadius = 3958.75;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double sindLat = Math.sin(dLat / 2);
        double sindLng = Math.sin(dLng / 2);
        double a = Math.pow(sindLat, 2) + Math.pow(sindLng, 2)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double dist = earthRadius * c;

        // Meters per mile, truncated to a whole number.
        int meterConversion = 1609;

        return (float) (dist * meterConversion);
    }

    /**
     * Returns an array of two {@link Double}s containing first the whole number
     * part of {@code x}, then the decimal part.
     *
     * @param x a {@code double} value
     * @return an array containing two {@link Double} values, the whole number part of {@code x} and the decimal part.
     */
    public static Double[] splitIntegerPart(Double x) {
        // floor rounds toward negative infinity, so -2.3 splits into -3.0 and 0.7, keeping the
        // decimal part in [0, 1).
        Double w = Math.floor(x);
        Double[] ret = {w, x - w};
        return ret;
    }

    // Six-character Maidenhead grid locator of a coordinate
    public String toMaidenhead(double lat, double lon) {

        // Shifts both to non-negative ranges: lat becomes 0..180 from the south pole, and since
        // applyAddresses passes the negated longitude, lon becomes 180 + longitude. The tiny
        // offset moves exact zeroes off 0, which wrapDegrees would turn into 360.
        lon = 180 - lon + 0.000000001;
        lat = +90 + lat + 0.000000001;

        lon = wrapDegrees(lon, 360);
        lat = wrapDegrees(lat, 360);

        // Fields are 20° of longitude by 10° of latitude, lettered from 'A' (code 65).
        int lonField = (int) (lon / 20);
        int latField = (int) (lat / 10);

        lon = lon - (lonField * 20);
        lat = lat - (latField * 10);

        lonField = lonField + 65;
        latField = latField + 65;

        // Squares are 2° by 1° and are written as digits.
        int lonSquare = (int) (lon / 2);
        int latSquare = (int) (lat / 1);

        lon = lon - (lonSquare * 2);
        lat = lat - (latSquare * 1);

        // Subsquares split each square 24 by 24, 5' by 2.5', lettered from 'A'.
        int lonSub = (int) (lon * 12);
        int latSub = (int) (lat * 24);

        lonSub = lonSub + 65;
        latSub = latSub + 65;

        char f1 = (char) lonField;
        char f2 = (char) latField;
        char f3 = (char) (lonSub);
        char f4 = (char) (latSub);

        // For 45.5 N, 9.25 E: lon 189.25 and lat 135.5 give fields J and N, squares 4 and 5, and
        // remainders 1.25 and 0.5 give P and M, so "JN45PM".
        return String.valueOf(f1) + String.valueOf(f2) + (lonSquare) + latSquare + f3 + f4;
    }

    /**
     * Brings value into (0, max] by adding whole ranges: -10 becomes 350, 370 becomes 10, and 0
     * becomes 360.
     */
    public double wrapDegrees(double value, double max) {

        Double min = 0.0;

        double range = max - min;

        Double[] r = splitIntegerPart((max - value) / range);

        value += r[0] * range;

        if (value > max)
            value -= range;
        return value;

    }

    /**
     * When the cache holds a snippet for label, the new task skips geocoding and only shows it.
     */
    public void loadDetails() {


        details = "";
        // Linear scan comparing keys with equals, stopping at the first match.
        Iterator<Map.Entry<String, String>> it = IpUtils.detailsCache.entrySet().iterator();

        while (it.hasNext()) {
            final Map.Entry<String, String> entry = it.next();
            if (entry.getKey().equals(this.label)) {
                details = entry.getValue();
                break;
            }
        }

        // Cancel the previous lookup before replacing the reference, so its onPostExecute is
        // replaced by onCancelled.
        if (this.task != null) {
            this.task.cancel(true);
            this.task = null;
        }

        this.task = new GeocodeTask();

        this.task.execute();
    }

    /**
     * onPreExecute shows a progress dialog, doInBackground builds details, and onPostExecute
     * closes the dialog and shows the marker window or an error alert.
     */
    class GeocodeTask extends AsyncTask<Void, Void, Void> {

        /**
         * Empty means success; any other value routes onPostExecute to the error alert.
         */
        String errorMessage = "";

        protected ProgressDialog progressDialog;

        GeocodeTask() {
            // Created on the thread that constructs the task, and shown later in onPreExecute.
            this.progressDialog = new ProgressDialog(LocationInfo.this.context);

        }

        @Override
        protected Void doInBackground(Void... params) {

            if (details.equals("")) {
                try {

                    Geocoder geocoder = new Geocoder(LocationInfo.this.context, Locale.getDefault());
                    // Asks for at most one address; an IOException, such as when the network is
                    // unavailable, sets errorMessage and triggers the web fallback.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                    applyAddresses(addresses);

                } catch (IOException geocoderException) {
                    errorMessage = geocoderException.toString();
                }
                // fall back to the web geocoding service when the platform geocoder failed
                if (!errorMessage.equals("")) {
                    // Cleared so that only a failure of the fallback reaches onPostExecute as an
                    // error.
                    errorMessage = "";
                    try {
                        List<Address> addressList = fetchAddresses(latitude, longitude);
                        applyAddresses(addressList);
                    } catch (JSONException | IOException jsonException) {
                        jsonException.printStackTrace();
                        errorMessage = jsonException.toString();
                        // dismiss, not cancel: the cancel listener would cancel this task, and
                        // onPostExecute would never show the error.
                        progressDialog.dismiss();
                    }
                }
            }
            return null;
        }

        /**
         * Copies fields from the first address, then appends an HTML paragraph of each present
         * value, the coordinates, the Maidenhead locator and the accuracy. It then stores the
         * result in IpUtils.detailsCache under label.
         */
        public void applyAddresses(final List<Address> addressList) {

            if (addressList.size() > 0) {
                locality = addressList.get(0).getLocality();
                adminArea = addressList.get(0).getAdminArea();
                featureName = addressList.get(0).getFeatureName();
                geocodedPostalCode = addressList.get(0).getPostalCode();
                subAdminArea = addressList.get(0).getSubAdminArea();
                subLocality = addressList.get(0).getSubLocality();
            }

            // Appends rather than replaces; details is empty here because doInBackground geocodes
            // only when it is.
            details += "<p>";
            if (!country.equals(" ")) {
                details += "Country: " + country + "<br />";
            }
            if (!region.equals(" ")) {
                details += "Region: " + region + "<br />";
            }
            if (adminArea != null) {
                details += "Admin. Area: " + adminArea + "<br />";
            }
            if (subAdminArea != null) {
                details += "Sub-admin. Area: " + subAdminArea + "<br />";
            }
            if (!city.equals(" ")) {
                details += "City: " + city + "<br />";
            }
            if (subLocality != null) {
                details += "Neighborhood: " + subLocality + "<br />";
            }
            if (featureName != null && !featureName.equals("")) {
                details += "Feature Name: " + featureName + "<br />";
            }
            // The IP lookup's postal code wins; the geocoded one is used only when that is absent.
            if (!postalCode.equals(" ")) {
                details += "Postal Code: " + postalCode + "<br />";
            } else if (geocodedPostalCode != null) {
                details += "Postal Code: " + geocodedPostalCode + "<br />";
            }
            if (!areaCode.equals(" ") && !areaCode.equals("0 ")) {
                details += "Area Code: " + areaCode + "<br />";
            }
            if (!dmaCode.equals(" ") && !dmaCode.equals("0 ")) {
                details += "DMA Code: " + dmaCode + "<br />";
            }
            // Skipped when either coordinate is exactly 0, which also leaves the closing </p> off.
            if (longitude != 0 && latitude != 0) {

                String latSign = "N";
                if (latitude < 0) latSign = "S";
                // Computed before the lines below overwrite latitude and longitude; negated
                // because toMaidenhead computes 180 - lon.
                String mh = toMaidenhead(latitude, -longitude);
                latitude = Math.abs(latitude);
                // Longitude -73.5 becomes 286.5, falls in (180, 360] and comes back as 73.5 W; 120
                // stays 120 E.
                if (longitude < 0) longitude = 360 - Math.abs(longitude);
                String lonSign;
                if (longitude <= 360 && longitude > 180) {
                    longitude = 360 - longitude;
                    lonSign = "W";
                } else {
                    lonSign = "E";
                }

                // Default-locale number format, so the decimal separator follows the device
                // locale.
                DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance();
                df.setMaximumFractionDigits(4);

                final String slat = df.format(latitude) + "° [" + latSign + " ]";
                final String slon = df.format(longitude) + "° [" + lonSign + " ]";

                details += "Latitude: " + slat + "<br />";
                details += "Longitude: " + slon + "<br />";
                details += "Maidenhead: " + mh + "<br />";
                details += "<br />";
                df.setMaximumFractionDigits(2);
                if (radius != 0) {
                    // Side of a square twice the radius, in km despite the name: radius 2500 m
                    // gives 5 km and 3.11 miles.
                    final String sSquareSideMeters = df.format(radius * 2 / 1000);
                    final String sSquareSideMiles = df.format((radius * 2 / 1000) * 0.621371192);

                    details += "Accuracy: " + sSquareSideMiles + " miles / " + sSquareSideMeters + " Km";
                }

                details += "</p>";
            }
            // Caching under label lets the next loadDetails skip geocoding.
            IpUtils.detailsCache.put(label, details);

        }

        public List<Address> fetchAddresses(double latitude, double longitude) throws JSONException, IOException {
            // Locale.ENGLISH keeps a '.' decimal separator in the coordinates, while the language
            // parameter follows the device locale.
            String address = String.format(Locale.ENGLISH, "https://maps.googleapis.com/maps/api/geocode/json?latlng=%1$f,%2$f&sensor=true&language=" + Locale.getDefault().getLanguage(), latitude, longitude);
            String json = GeoIpLookup.request(new String[]{address, ""});

            JSONObject jsonObject = new JSONObject(json);
            List<Address> addresses = new ArrayList<Address>();

            String status = jsonObject.getString("status");
            // Any status but OK yields an empty list, which applyAddresses treats as having no
            // geocoded fields.
            if ("OK".equalsIgnoreCase(status)) {
                JSONArray results = jsonObject.getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject result = results.getJSONObject(i);
                    String formattedAddress = result.getString("formatted_address");
                    // Only the address line is set, so the locality and area getters read by
                    // applyAddresses return null for these entries.
                    Address addr = new Address(Locale.ITALY);
                    addr.setAddressLine(0, formattedAddress);
                    addresses.add(addr);
                }
            }
            return addresses;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.cancel();

            if (errorMessage.equals("")) {

                marker.setTitle("Location Details for " + label);
                marker.setSnippet(details);
                // Each successful run toggles the window, so a second load on the same object
                // hides it.
                if (windowShown) {
                    marker.hideInfoWindow();
                    windowShown = false;
                } else {
                    marker.showInfoWindow();
                    windowShown = true;
                }
            } else {

                // Generic message; the text in errorMessage is not shown.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Location Details error");
                builder.setMessage("Error while retrieving geo data");
                builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Runs instead of onPostExecute after a cancel, so the dialog must be closed here too.
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setTitle("Private I");
            progressDialog.setMessage("Investigating...");

            progressDialog.show();

            // Backing out of the dialog cancels the task with interruption, which leads to
            // onCancelled.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    try {
                        GeocodeTask.this.cancel(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }
}
