/*
 * Re-exports the onboarding layout ids. onboardingBase is the activity frame that holds the title,
 * the page container and the buttons.
 */
package app.geoip;

/**
 * Layout ids of the onboarding screens.
 */
public final class LayoutRes {
    public static final int onboardingBase = R.layout.onboarding_base;
    public static final int eulaFragment = R.layout.eula_fragment;
    public static final int privacyPolicyFragment = R.layout.privacy_policy_fragment;
}
