/*
 * Re-exports the onboarding pages' button label string resource ids as constants, so other
 * packages can name them without importing R.
 */
package app.geoip;

/**
 * Button label string ids of the onboarding pages.
 */
public final class ButtonRes {
    public static final int positive = R.string.positive;
    public static final int negative = R.string.negative;
    public static final int privacyPositive = R.string.privacyPositive;
    public static final int privacyNegative = R.string.privacyNegative;
}
