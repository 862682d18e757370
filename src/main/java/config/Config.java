/*
 * Holds static, mutable settings read across the app. ipLookupActivity is copied from
 * ipInfoActivity when the class initialises, so later changes to ipInfoActivity do not affect it.
 */
package config;

/**
 * App-wide settings. serverHost ("host:port" of the app's server) is read from the system
 * property geoip.serverHost, so a run or test can point the app at a server on this machine.
 */
public class Config {
    public static boolean useHttps = false;
    public static String serverHost = System.getProperty("geoip.serverHost", "127.0.0.1:8080");
    public static String packageName = "app.geoip";
    public static String ipInfoActivity = "app.geoip.IpInfoActivity";
    public static String ipLookupActivity = ipInfoActivity;
    public static String worldMapActivity = "app.geoip.WorldMapActivity";
    public static String appVersion = "1.0";
    public static int serverStatus = 0;
}
