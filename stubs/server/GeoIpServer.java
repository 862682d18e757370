// Stand-in for the app's server (Config.serverHost): answers the three requests the app makes,
// computed from the ranges and flagged IPs in stubs/server/geoip-data.txt.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeoIpServer {
    static final String DATA = System.getProperty("geoip.data", "stubs/server/geoip-data.txt");
    final List<String[]> ranges = new ArrayList<>();
    final List<String[]> flags = new ArrayList<>();

    /** Starts the server on the given port (0 picks a free one) of 127.0.0.1. */
    public static HttpServer start(int port) throws IOException {
        GeoIpServer data = new GeoIpServer();
        for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
            String[] f = line.split(";", -1);
            if (f[0].equals("range")) data.ranges.add(f);
            else if (f[0].equals("flag")) data.flags.add(f);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/iptocountry/getgeoip.php", ex -> reply(ex, data.geoIp(query(ex).get("ip"))));
        server.createContext("/iptocountry/getgeoiparr.php", ex -> reply(ex, data.geoIpArray(
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
        server.createContext("/iptocountry/getiprangeinfo.php", ex -> {
            Map<String, String> q = query(ex);
            reply(ex, data.rangeInfo(q.get("ipfrom"), q.get("ipto")));
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("App server stand-in on 127.0.0.1:" + port);
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The IPv4 address as a number, or -1 when it is not one. */
    static long toNumber(String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) return -1;
        long n = 0;
        for (String part : ip.split("\\.")) {
            int b = Integer.parseInt(part);
            if (b > 255) return -1;
            n = n * 256 + b;
        }
        return n;
    }

    String[] rangeOf(String ip) {
        long n = toNumber(ip);
        for (String[] r : ranges) {
            if (n >= 0 && n >= toNumber(r[1]) && n <= toNumber(r[2])) return r;
        }
        return null;
    }

    /** lat;lon;countryCode;countryName;region;city;postalCode;isp, or "" for an unknown IP. */
    String geoIp(String ip) {
        String[] r = rangeOf(ip);
        return r == null ? "" : String.join(";", List.of(r).subList(3, 11));
    }

    /** One location object for each IP of the JSON array; unknown IPs and nulls get null coordinates. */
    String geoIpArray(String json) {
        StringBuilder out = new StringBuilder("[");
        Matcher m = Pattern.compile("\"([^\"]*)\"|null").matcher(json);
        while (m.find()) {
            String ip = m.group(1);
            String[] r = rangeOf(ip);
            if (out.length() > 1) out.append(',');
            out.append("{\"ip\":").append(text(ip))
                    .append(",\"latitude\":").append(r == null ? "null" : r[3])
                    .append(",\"longitude\":").append(r == null ? "null" : r[4])
                    .append(",\"country_name\":").append(text(r == null ? " " : r[6]))
                    .append(",\"region\":").append(text(r == null ? " " : r[7]))
                    .append(",\"city\":").append(text(r == null ? " " : r[8]))
                    .append(",\"postal_code\":").append(text(r == null ? " " : r[9]))
                    .append(",\"area_code\":\" \",\"dma_code\":\" \"}");
        }
        return out.append(']').toString();
    }

    static String text(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** "from-to" then "+date;id;reason;ip;detail;level" per flagged IP; "" when none, "error" for a bad range. */
    String rangeInfo(String from, String to) {
        long first = toNumber(from), last = toNumber(to);
        if (first < 0 || last < first) return "error";
        StringBuilder out = new StringBuilder(from + "-" + to);
        for (String[] f : flags) {
            long n = toNumber(f[1]);
            if (n >= first && n <= last) {
                out.append('+').append(String.join(";", f[2], f[3], f[4], f[1], f[5], f[6]));
            }
        }
        return out.indexOf("+") < 0 ? "" : out.toString();
    }
}
