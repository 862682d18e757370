/*
 * Wraps a binder from another process as a CertificatesApi, giving BaseProxy the certificates
 * service's interface descriptor.
 */
package certificates;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

/**
 * CertificatesApi for a binder in another process; asBinder returns that binder.
 */
final class CertificatesApiProxy extends BaseProxy implements CertificatesApi {
    CertificatesApiProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
