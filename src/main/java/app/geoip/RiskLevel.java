/*
 * Risk levels of a flagged IP; IpResultItem picks its icon from these.
 */
package app.geoip;

public enum RiskLevel {
    normal, yellow, red
}
