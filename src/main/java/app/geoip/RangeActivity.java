/*
 * Fills in RangeInvestigationActivity's callbacks: the title becomes the window title, and found
 * results show a short toast.
 */
package app.geoip;

import android.widget.Toast;

/**
 * The range investigation screen.
 */
public class RangeActivity extends RangeInvestigationActivity {

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onResultsFound() {
        Toast.makeText(this, "Flagged IPs found", Toast.LENGTH_SHORT).show();
    }
}
