/*
 * Fetches geolocation data for one IP from the configured server and keeps the parsed reply in
 * public fields. lookup builds the request URL and hands it to request, which does the HTTP
 * exchange and returns the body as text. lookup then splits that body on semicolons into the
 * fields. Each lookup overwrites the fields of the instance, and response is left empty when a
 * lookup fails, so callers can test it for success.
 */
package app.geoip;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import config.Config;

public class GeoIpLookup {
    public String city = "";
    public String countryCode = "";
    public String countryName = "";
    public String isp = "";
    public double latitude = 0.0d;
    public double longitude = 0.0d;
    public String postalCode = "";
    public String region = "";
    /**
     * Holds "no" until the first lookup. After that it holds the raw reply on success, or "" on
     * any failure.
     */
    public String response = "no";

    static String readStream(InputStream is) {
        // The \A delimiter matches only at the start of input, so the one token is the whole
        // stream. An empty stream gives "".
        Scanner scanner = new Scanner(is).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    /**
     * Percent-encodes a query value as UTF-8, so characters such as & or spaces cannot split the
     * query string. A null value becomes "".
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public void lookup(String ip) {
        // latitude and longitude are not reset here, so after a failed lookup they keep their
        // earlier values. Only response shows whether this call succeeded.
        this.response = "";
        this.countryCode = "";
        this.countryName = "";
        this.region = "";
        this.city = "";
        this.postalCode = "";
        this.isp = "";
        String scheme = Config.useHttps ? "https://" : "http://";
        this.response = request(new String[]{scheme + Config.serverHost + "/iptocountry/getgeoip.php?ip=" + encodeParam(ip), ""});
        if (!this.response.equals("")) {
            // The expected reply has eight fields: latitude, longitude, country code, country
            // name, region, city, postal code and ISP. For example "1.5;2.5;AA;Name;R;C;P;I" fills
            // every field.
            String[] results = this.response.split(";");
            // A reply with fewer than two fields is treated as a failed lookup, and so (through
            // the index exception below) is one with fewer than eight.
            if (results.length <= 1 || results[0] == null || results[1] == null) {
                this.response = "";
                return;
            }
            try {
                // The value is parsed as a float and widened to double. Non-numeric text throws
                // NumberFormatException, which clears response.
                this.latitude = Float.parseFloat(results[0]);
                this.longitude = Float.parseFloat(results[1]);
                this.countryCode = results[2];
                this.countryName = results[3];
                this.region = results[4];
                this.city = results[5];
                this.postalCode = results[6];
                // With a seven-field reply, the fields assigned above are already set when the
                // index exception fires, so they keep partial data even though response is
                // cleared.
                this.isp = results[7];
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                this.response = "";
            }
        }
    }

    /**
     * params[0] is the full URL and params[1] the body. An empty body sends a GET; any other body
     * sends a POST of json=<params[1]>. The body text is returned only on status 200; other
     * statuses and I/O errors yield "".
     */
    public static String request(String[] params) {
        String url = params[0];
        String rawResult = "";
        String param = params[1];
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(30000);
            connection.setConnectTimeout(30000);
            if (params[1].equals("")) {
                connection.setRequestMethod("GET");
                connection.connect();
            } else {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                wr.write("json=" + param);
                wr.flush();
                wr.close();
                Log.v("SERVER", "WORKED POST");
            }
            int responseCode = connection.getResponseCode();
            // HttpURLConnection throws IOException here for status codes of 400 and above. That
            // lands in the catch below, which returns "".
            inputStream = connection.getInputStream();
            if (responseCode == 200 && inputStream != null) {
                try {
                    rawResult = readStream(inputStream);
                } catch (Exception e) {
                    Log.e("Buffer Error", "Error converting result " + e.toString());
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            return rawResult;
        } catch (Throwable th) {
            // Non-I/O failures get the same disconnect and close, then propagate to the caller.
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
        connection.disconnect();
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
        return rawResult;
    }
}
