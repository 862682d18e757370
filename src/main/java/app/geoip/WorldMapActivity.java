/*
 * Uses the map title that IpMapActivity passes to setPageTitle as the window title.
 */
package app.geoip;

/**
 * The map screen (Config.worldMapActivity): IpMapActivity with the page title shown as the
 * activity's title.
 */
public class WorldMapActivity extends IpMapActivity {

    @Override
    public void setPageTitle(String mapTitle) {
        setTitle(mapTitle);
    }
}
