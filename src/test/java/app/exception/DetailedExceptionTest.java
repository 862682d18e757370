/*
 * Checks that DetailedException keeps a non-empty detail as its message and rejects both an empty
 * and a null detail with IllegalArgumentException.
 */
package app.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DetailedExceptionTest {
    @Test
    public void refusesAnEmptyDetail() {
        assertEquals("disk full", new DetailedException("disk full").getMessage());
        assertThrows(IllegalArgumentException.class, () -> new DetailedException(""));
        assertThrows(IllegalArgumentException.class, () -> new DetailedException(null));
    }
}
