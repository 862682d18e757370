/*
 * Exposes four public int constants, each assigned once in a static initializer and readable from
 * any class.
 */
package app.geoip;

/**
 * Raw resource ids.
 */
public final class ResourceIds {

    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;
    public static final int fourthResId;

    static {
        firstResId = 2131492864;
        secondResId = 2131492865;
        thirdResId = 2131492866;
        fourthResId = 2131492867;
    }
}
