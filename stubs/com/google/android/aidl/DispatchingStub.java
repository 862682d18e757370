// Stand-in for Play services' binder stub base: checks the interface token of each call and hands
// it to dispatchTransaction.
package com.google.android.aidl;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class DispatchingStub extends BaseStub {
    protected DispatchingStub(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
