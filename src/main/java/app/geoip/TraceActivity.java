package app.geoip;

/**
 * The traceroute screen.
 */
public class TraceActivity extends TracerouteActivity {
}
