// Stand-in for Play services' binder stub base: checks the interface token of each call and hands
// it to y1.
package n1;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class b_2 extends o1.b_2 {
    protected b_2(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return y1(code, data, reply, flags);
    }

    protected abstract boolean y1(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
