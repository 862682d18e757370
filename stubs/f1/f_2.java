// Stand-in for Play services' Objects helper: null-safe equals and a hash of several values.
package f1;

import java.util.Arrays;

public final class f_2 {
    private f_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int b(Object... values) {
        return Arrays.hashCode(values);
    }
}
