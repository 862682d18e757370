/*
 * Holds the single int id string, set once in a static block.
 */
package app.resource;

public final class StringId {
    public static final int string;

    static {
        string = 2131689659;
    }
}
