package certificates;

import android.os.IBinder;

/**
 * CertificatesApi for a binder in another process; asBinder returns that binder.
 */
final class CertificatesApiProxy extends n1.a_2 implements CertificatesApi {
    CertificatesApiProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
