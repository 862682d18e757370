/*
 * Holds static state shared across screens, plus small helpers for checking numbers, formatting
 * dates and storing the privacy choice. The choice lives in the default shared preferences under
 * PRIVACY_CHOICE_KEY. It has three states across two methods: when the key is absent, a choice is
 * still required; otherwise getPrivacyChoice returns the stored boolean.
 */
package app.geoip;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.resource.PrefsProvider;

/**
 * State and helpers shared by the geoip screens.
 */
public class IpUtils {
    static final String PRIVACY_CHOICE_KEY = "privacyChoice";

    /** The IP last looked up; ResultAdapter highlights its row. */
    public static String selectedIp = "";
    /** Location details already built, by marker label. */
    public static Map<String, String> detailsCache = new HashMap<>();
    /** Set from the device's connectivity by ui.BaseActivity. */
    public static boolean hasInternet = true;

    public static boolean isNumber(String text) {
        // Needs at least one character, all of them digits; null, "", "-1" and "1.5" all give
        // false.
        return text != null && text.matches("\\d+");
    }

    public static String formatDate(long millis) {
        // Formats with the default locale's date-time style.
        return DateFormat.getDateTimeInstance().format(new Date(millis));
    }

    public static boolean isPrivacyChoiceRequired(Context context) {
        return !PrefsProvider.getPreferences(context).contains(PRIVACY_CHOICE_KEY);
    }

    public static boolean getPrivacyChoice(Context context) {
        // Returns false both when the choice is off and when none has been stored yet;
        // isPrivacyChoiceRequired tells the two apart.
        return PrefsProvider.getPreferences(context).getBoolean(PRIVACY_CHOICE_KEY, false);
    }

    public static void setPrivacyChoice(Context context, boolean enabled) {
        // apply writes asynchronously, but later reads in the same process already see the new
        // value.
        PrefsProvider.getPreferences(context).edit().putBoolean(PRIVACY_CHOICE_KEY, enabled).apply();
    }
}
