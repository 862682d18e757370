/*
 * Abstract activity base that adds nothing beyond ui.BaseActivity's creation step.
 */
package app.geoip;

import android.os.Bundle;

public abstract class BaseActivity extends ui.BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
