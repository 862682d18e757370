/*
 * Re-exports the layout resource ids of the traceroute and range screens as constants, including
 * the range list's header, footer and row layouts.
 */
package app.geoip;

/**
 * Layouts of the geoip screens.
 */
public final class LayoutIds {
    public static final int hopItem = R.layout.hop_item;
    public static final int rangeActivity = R.layout.range_activity;
    public static final int rangeFooter = R.layout.range_footer;
    public static final int rangeHeader = R.layout.range_header;
    public static final int resultRow = R.layout.result_row;
    public static final int traceroute = R.layout.traceroute;
}
