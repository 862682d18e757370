/*
 * Holds the single int id layout, set once in a static block.
 */
package app.resource;

public final class LayoutId {
    public static final int layout;

    static {
        layout = 2131427456;
    }
}
