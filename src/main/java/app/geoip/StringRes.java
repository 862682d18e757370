/*
 * Re-exports the onboarding pages' string ids as constants. They cover the titles, the intro
 * messages for first and returning runs, the privacy status and toast texts, the privacy policy
 * URL, and the final page's title and message.
 */
package app.geoip;

/**
 * String ids of the onboarding pages.
 */
public final class StringRes {
    public static final int introTitle = R.string.introTitle;
    public static final int firstRunMessage = R.string.firstRunMessage;
    public static final int returningMessage = R.string.returningMessage;
    public static final int eulaTitle = R.string.eulaTitle;
    public static final int privacyTitle = R.string.privacyTitle;
    public static final int privacyStatusRequired = R.string.privacyStatusRequired;
    public static final int privacyStatusOn = R.string.privacyStatusOn;
    public static final int privacyStatusOff = R.string.privacyStatusOff;
    public static final int privacyOnToast = R.string.privacyOnToast;
    public static final int privacyOffToast = R.string.privacyOffToast;
    /**
     * A string resource id, not the URL itself; getString resolves it.
     */
    public static final int privacyPolicyUrl = R.string.privacyPolicyUrl;
    public static final int finalTitle = R.string.finalTitle;
    public static final int finalMessage = R.string.finalMessage;
}
