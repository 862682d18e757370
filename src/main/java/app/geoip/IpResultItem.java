/*
 * Holds one flagged IP's texts for a list row and maps its RiskLevel to an icon: red and yellow
 * get their own drawables, and normal or a null level gets level_normal.
 */
package app.geoip;

/**
 * One flagged IP of a range, as ResultAdapter shows it.
 */
public class IpResultItem {
    public String title;
    public String ip;
    public String reason;
    public String detail;
    public int icon;

    public IpResultItem(RiskLevel level, String ip, String date, String reason, String detail) {
        // The date is stored as the row's title.
        this.title = date;
        this.ip = ip;
        this.reason = reason;
        this.detail = detail;
        this.icon = level == RiskLevel.red ? R.drawable.level_red
                : level == RiskLevel.yellow ? R.drawable.level_yellow : R.drawable.level_normal;
    }
}
