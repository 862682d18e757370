/*
 * Launches MainActivity under Robolectric with the geo server rule active and drains the main
 * looper. It then prints the activity's class name, its title and every visible non-empty text in
 * its view tree. print walks the tree depth-first, in child order.
 */
package app.geoip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the launcher as a new user sees it, with the app's server stand-in
 * running, printed as text. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public GeoServerRule geoServer = new GeoServerRule();

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted during launch, so the printed views show the screen as it
        // settles rather than half-built.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + launcher.getClass().getSimpleName() + " (" + launcher.getTitle() + ")");
        print(launcher.getWindow().getDecorView());
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children, so GONE or
        // INVISIBLE pages print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Buttons are TextViews too, so they print here, with a tag that sets them apart from
            // plain labels.
            System.out.println((view instanceof Button ? "[button] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // The method recurses into every child, so nested layouts at any depth are printed.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
