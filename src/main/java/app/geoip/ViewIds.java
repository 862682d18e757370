/*
 * Re-exports as constants the view ids found in the geoip screens' layouts. They include the
 * result row's icon, title, IP and detail views, and the screens' list, progress bar, status and
 * refresh views.
 */
package app.geoip;

/**
 * View ids of the geoip screens' layouts.
 */
public final class ViewIds {
    public static final int headerText = R.id.headerText;
    public static final int hostView = R.id.hostView;
    public static final int indexView = R.id.indexView;
    public static final int itemDetail = R.id.itemDetail;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemIp = R.id.itemIp;
    public static final int itemTitle = R.id.itemTitle;
    public static final int latencyView = R.id.latencyView;
    public static final int progressBar = R.id.progressBar;
    public static final int refreshButton = R.id.refreshButton;
    public static final int resultList = R.id.resultList;
    public static final int searchedText = R.id.searchedText;
    public static final int statusText = R.id.statusText;
}
