/*
 * Re-exports the traceroute list's colour resource ids as constants, so other packages can reach
 * them without importing R.
 */
package app.geoip;

/**
 * Colours of the traceroute list.
 */
public final class ColorRes {
    public static final int respondedColor = R.color.respondedColor;
    public static final int rowEvenColor = R.color.rowEvenColor;
    public static final int rowOddColor = R.color.rowOddColor;
    public static final int unrespondedColor = R.color.unrespondedColor;
}
