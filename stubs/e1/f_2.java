// Stand-in for Play services' GoogleApiClient: only its two callback types.
package e1;

public abstract class f_2 {
    /** Connection callbacks. */
    public interface a_2 {
    }

    /** Connection-failed listener. */
    public interface b_2 {
    }
}
