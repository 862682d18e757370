/*
 * Starts onboarding when the activity is created. When onboarding calls showMainContent, it opens
 * the lookup activity by the package and class name held in Config rather than by a class
 * reference.
 */
package app.geoip;

import android.content.Intent;
import android.os.Bundle;

import config.Config;
import onboarding.OnboardingActivity;

/**
 * Launcher: runs the onboarding pages that are still needed, then opens the IP lookup screen.
 */
public class MainActivity extends OnboardingActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startOnboarding(this);
    }

    @Override
    public void showMainContent() {
        Intent intent = new Intent();
        intent.setClassName(Config.packageName, Config.ipLookupActivity);
        startActivity(intent);
    }
}
