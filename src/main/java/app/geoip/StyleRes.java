/*
 * Re-exports the intro page's style resource id as a constant.
 */
package app.geoip;

/**
 * Style ids of the onboarding pages.
 */
public final class StyleRes {
    public static final int introPage = R.style.introPage;
}
