/*
 * Base for binder stubs of the certificates interface. asInterface returns null for a null binder
 * and the in-process implementation when the binder has one for the descriptor. Otherwise it wraps
 * the binder in a CertificatesApiProxy.
 */
package certificates;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseStub;

public abstract class CertificatesApiStub extends BaseStub implements CertificatesApi {
    protected CertificatesApiStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    public static CertificatesApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof CertificatesApi) {
            return (CertificatesApi) queryLocalInterface;
        }
        return new CertificatesApiProxy(iBinder);
    }
}
