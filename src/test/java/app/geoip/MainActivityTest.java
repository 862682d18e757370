/*
 * Walks MainActivity's onboarding as a new user, a returning user and a user who declines. Titles
 * and buttons are read through resource ids, and the stored eula and privacy state is checked in
 * preferences and IpUtils. Static OnboardingActivity flags are set before every launch. click
 * performs the click and drains the main looper so page changes are visible. Each test writes the
 * preference state it needs before launching.
 */
package app.geoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rsoftr.ipinfodetective.library.MyWebView;

import config.Config;
import onboarding.OnboardingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resource.PrefsProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // These static switches are set before any launch, so every test starts the onboarding
        // under the same settings.
        OnboardingActivity.runOnResume = true;
        OnboardingActivity.shouldFinish = true;
        context = RuntimeEnvironment.getApplication();
        // This is the same preferences store the app writes, so assertions can read the appeula
        // value it saves.
        prefs = PrefsProvider.getPreferences(context);
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Handlers may post their page change to the main looper; idling runs that change before
        // the next assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserGoesThroughAllPagesThenTheLookupScreen() {
        MainActivity activity = launch();
        assertEquals(activity.getString(StringRes.introTitle), text(activity, IdRes.onboardingTitle));
        assertEquals(activity.getString(ButtonRes.positive), text(activity, IdRes.positiveButton));
        // The page body is the container's first child; its text shows which intro message was
        // picked, the first-run one here and the returning one later.
        TextView message = (TextView) ((ViewGroup) activity.findViewById(IdRes.pageContainer)).getChildAt(0);
        assertEquals(activity.getString(StringRes.firstRunMessage), message.getText().toString());

        click(activity, IdRes.positiveButton);
        assertEquals(activity.getString(StringRes.eulaTitle), text(activity, IdRes.onboardingTitle));
        assertFalse(text(activity, IdRes.eulaText).isEmpty());
        // A positive click with the box unticked keeps the EULA page and stores appeula as false.
        click(activity, IdRes.positiveButton);
        assertEquals(activity.getString(StringRes.eulaTitle), text(activity, IdRes.onboardingTitle));
        assertFalse(prefs.getBoolean("appeula", true));

        ((CheckBox) activity.findViewById(IdRes.eulaCheckBox)).setChecked(true);
        // Only after the box is ticked does positive store acceptance and move on to the privacy
        // page.
        click(activity, IdRes.positiveButton);
        assertTrue(prefs.getBoolean("appeula", false));
        assertEquals(activity.getString(StringRes.privacyTitle), text(activity, IdRes.onboardingTitle));
        assertEquals(activity.getString(ButtonRes.privacyPositive), text(activity, IdRes.positiveButton));
        assertEquals(activity.getString(StringRes.privacyStatusRequired), text(activity, IdRes.privacyStatus));

        // Positive does nothing on the privacy page until an option is picked, and the choice
        // stays required.
        click(activity, IdRes.positiveButton);
        assertEquals(activity.getString(StringRes.privacyTitle), text(activity, IdRes.onboardingTitle));
        assertTrue(IpUtils.isPrivacyChoiceRequired(context));

        // Picking the on option saves true, clears the requirement and updates the status text at
        // once.
        click(activity, IdRes.privacyOptionOn);
        assertFalse(IpUtils.isPrivacyChoiceRequired(context));
        assertTrue(IpUtils.getPrivacyChoice(context));
        assertEquals(activity.getString(StringRes.privacyStatusOn), text(activity, IdRes.privacyStatus));

        // Reaching the final page starts nothing yet and leaves the activity open.
        click(activity, IdRes.positiveButton);
        assertEquals(activity.getString(StringRes.finalTitle), text(activity, IdRes.onboardingTitle));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The last positive click starts exactly one activity, the lookup screen, and finishes
        // onboarding.
        click(activity, IdRes.positiveButton);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Config.ipLookupActivity, started.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserWhoChoseGoesStraightToTheLookupScreen() {
        // With the EULA accepted and a privacy choice saved (false still counts as a choice),
        // launch skips every onboarding page.
        prefs.edit().putBoolean("appeula", true).commit();
        IpUtils.setPrivacyChoice(context, false);
        MainActivity activity = launch();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Config.ipLookupActivity, started.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineOnTheIntroClosesWithoutTheLookupScreen() {
        MainActivity activity = launch();
        // Declining on the intro finishes the screen and starts nothing.
        click(activity, IdRes.negativeButton);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        // Accepted before but no privacy choice yet: the welcome-back page, then the privacy page.
        prefs.edit().putBoolean("appeula", true).commit();
        MainActivity activity = launch();
        TextView message = (TextView) ((ViewGroup) activity.findViewById(IdRes.pageContainer)).getChildAt(0);
        assertEquals(activity.getString(StringRes.returningMessage), message.getText().toString());
        click(activity, IdRes.positiveButton);

        // The link starts MyWebView with the policy URL in the myUrl extra. Building that activity
        // from the same intent then shows its WebView loading the URL.
        click(activity, IdRes.privacyLink);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), started.getComponent().getClassName());
        String url = activity.getString(StringRes.privacyPolicyUrl);
        assertEquals(url, started.getStringExtra("myUrl"));

        MyWebView page = Robolectric.buildActivity(MyWebView.class, started).setup().get();
        // The WebView is read as the first child of the content root.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
