/*
 * Lets the user look up an IP. The lookup button starts a LookupTask, which queries GeoIpLookup
 * and records the IP in HistoryDatabase on a background thread. Its onPostExecute then stores the
 * outcome in result and resultIp, fills resultText, and enables mapButton only when a location
 * came back. showOnMap sends the stored result to WorldMapActivity. The trace and range buttons
 * read the text fields at click time, so they act on what is typed, not on the last looked-up IP.
 */
package app.geoip;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The IP lookup screen: looks an IP up on the app's server, remembers it in the history, and
 * opens the map, traceroute and range screens for it.
 */
public class IpInfoActivity extends BaseActivity {
    EditText ipField;
    EditText rangeEndField;
    TextView resultText;
    Button mapButton;
    /**
     * The last lookup that found a location. It is set to null after a lookup that found none, and
     * showOnMap reads it.
     */
    GeoIpLookup result;
    /**
     * IP of the last finished lookup, set whether or not a location was found.
     */
    String resultIp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lookup);
        ipField = findViewById(R.id.ipField);
        rangeEndField = findViewById(R.id.rangeEndField);
        resultText = findViewById(R.id.resultText);
        mapButton = findViewById(R.id.mapButton);
        // An IP passed in the "ip" extra only prefills the field; no lookup starts until the
        // button is pressed.
        String ip = getIntent().getStringExtra("ip");
        if (ip != null) {
            ipField.setText(ip);
        }
        findViewById(R.id.lookupButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click starts a new LookupTask with the trimmed text as it reads at that
                // moment.
                new LookupTask(ipField.getText().toString().trim()).execute();
            }
        });
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnMap();
            }
        });
        findViewById(R.id.traceButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IpInfoActivity.this, TraceActivity.class);
                // Traces the IP currently typed, which may differ from the last looked-up one.
                intent.putExtra("host", ipField.getText().toString().trim());
                intent.putExtra("resolveNames", true);
                startActivity(intent);
            }
        });
        findViewById(R.id.rangeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IpInfoActivity.this, RangeActivity.class);
                intent.putExtra("ipFrom", ipField.getText().toString().trim());
                // The start and end of the range are passed exactly as typed, only trimmed, with
                // no check that they are IPs.
                intent.putExtra("ipTo", rangeEndField.getText().toString().trim());
                startActivity(intent);
            }
        });
    }

    /**
     * Returns a single space for null or empty values, so every location extra sent to the map is
     * a non-empty string; e.g. a lookup with no city sends " ".
     */
    private static String orSpace(String value) {
        return value == null || value.isEmpty() ? " " : value;
    }

    void showOnMap() {
        Intent intent = new Intent(this, WorldMapActivity.class);
        // The same IP goes into both "IP" and "warningIP".
        intent.putExtra("IP", resultIp);
        intent.putExtra("warningIP", resultIp);
        // The coordinates are cast to float before they go into the extras.
        intent.putExtra("latitude", (float) result.latitude);
        intent.putExtra("longitude", (float) result.longitude);
        intent.putExtra("country_name", orSpace(result.countryName));
        intent.putExtra("region", orSpace(result.region));
        intent.putExtra("city", orSpace(result.city));
        intent.putExtra("postal_code", orSpace(result.postalCode));
        // area_code and dma_code are always sent as a single space, whatever the lookup returned.
        intent.putExtra("area_code", " ");
        intent.putExtra("dma_code", " ");
        startActivity(intent);
    }

    /**
     * Runs the lookup and the history write off the UI thread, then applies the outcome on it. The
     * task keeps the IP it was started with, so editing the field later does not change what it
     * reports.
     */
    class LookupTask extends AsyncTask<Void, Void, GeoIpLookup> {
        final String ip;

        LookupTask(String ip) {
            this.ip = ip;
        }

        @Override
        protected GeoIpLookup doInBackground(Void... voids) {
            GeoIpLookup lookup = new GeoIpLookup();
            lookup.lookup(ip);
            // The history database is opened and closed for each lookup, and the IP is recorded
            // even when no location is found.
            HistoryDatabase history = new HistoryDatabase(IpInfoActivity.this).openDatabase();
            history.recordIp(ip);
            history.closeDatabase();
            return lookup;
        }

        @Override
        protected void onPostExecute(GeoIpLookup lookup) {
            // Set for every finished lookup, found or not; per IpUtils, ResultAdapter highlights
            // this IP's row.
            IpUtils.selectedIp = ip;
            // A lookup counts as found when its response string is non-empty; e.g. a response of
            // "" disables the map button and shows the not-found message.
            boolean found = !lookup.response.equals("");
            result = found ? lookup : null;
            resultIp = ip;
            mapButton.setEnabled(found);
            if (!found) {
                resultText.setText("No location found for " + ip);
                return;
            }
            resultText.setText("IP: " + ip
                    + "\nCountry: " + lookup.countryName + " (" + lookup.countryCode + ")"
                    + "\nRegion: " + lookup.region
                    + "\nCity: " + lookup.city
                    + "\nPostal code: " + lookup.postalCode
                    + "\nISP: " + lookup.isp
                    + "\nLatitude: " + lookup.latitude
                    + "\nLongitude: " + lookup.longitude);
        }
    }
}
