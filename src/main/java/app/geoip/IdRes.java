/*
 * Re-exports the onboarding layouts' view ids as constants. OnboardingBaseActivity finds its
 * title, page container and two buttons through them.
 */
package app.geoip;

/**
 * View ids of the onboarding layouts.
 */
public final class IdRes {
    public static final int onboardingTitle = R.id.onboardingTitle;
    /**
     * The container in which OnboardingBaseActivity replaces the current page fragment, using
     * commitNow.
     */
    public static final int pageContainer = R.id.pageContainer;
    public static final int positiveButton = R.id.positiveButton;
    public static final int negativeButton = R.id.negativeButton;
    public static final int eulaText = R.id.eulaText;
    public static final int eulaCheckBox = R.id.eulaCheckBox;
    public static final int privacyStatus = R.id.privacyStatus;
    public static final int privacyLink = R.id.privacyLink;
    public static final int choiceGroup = R.id.choiceGroup;
    public static final int privacyOptionOff = R.id.privacyOptionOff;
    public static final int privacyOptionOn = R.id.privacyOptionOn;
}
