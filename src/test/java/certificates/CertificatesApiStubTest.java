/*
 * Checks the three outcomes of CertificatesApiStub.asInterface: null for null, the same object for
 * a local stub, and a CertificatesApiProxy for any other binder.
 */
package certificates;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificatesApiStubTest {
    @Test
    public void asInterfaceGivesNullTheLocalImplementationOrAProxy() {
        assertNull(CertificatesApiStub.asInterface(null));

        CertificatesApiStub local = new CertificatesApiStub() { };
        assertSame(local, CertificatesApiStub.asInterface(local));

        Binder remote = new Binder();
        // A bare Binder has no local interface attached, so a proxy wrapping it is made.
        CertificatesApi proxy = CertificatesApiStub.asInterface(remote);
        assertTrue(proxy instanceof CertificatesApiProxy);
        assertSame(remote, proxy.asBinder());
    }
}
