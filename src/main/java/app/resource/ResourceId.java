/*
 * Holds the single int id id, set once in a static block.
 */
package app.resource;

public final class ResourceId {
    public static final int id;

    static {
        id = 2131231259;
    }
}
