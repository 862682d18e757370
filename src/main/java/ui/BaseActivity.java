/*
 * Checks the active network once in onCreate and stores the answer in the shared
 * IpUtils.hasInternet flag. A missing ConnectivityManager or no active network both count as
 * offline, and the flag is not updated if connectivity changes later.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.geoip.IpUtils;

/**
 * Base of the app's screens; records whether the device is online in IpUtils.hasInternet.
 */
public abstract class BaseActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        IpUtils.hasInternet = network != null && network.isConnected();
    }
}
