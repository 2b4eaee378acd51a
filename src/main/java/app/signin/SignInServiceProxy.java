/*
 * Client-side proxy for the sign-in service. Each method fills a fresh parcel with its arguments
 * in a fixed order and sends it under its own transaction code: 7, 9 or 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends ipc.BaseProxy {

    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestSignOut(int requestCode) throws RemoteException {
        Parcel from = obtainParcel();
        from.writeInt(requestCode);
        sendTransaction(7, from);
    }

    public final void requestAuthorize(auth.AccountAccessor accessor, int value, boolean flag) throws RemoteException {
        Parcel from = this.obtainParcel();
        // The accessor goes first as a binder, then value, then flag; the receiving side reads
        // them in this order.
        ipc.ParcelCodec.writeStrongBinder(from, accessor);
        from.writeInt(value);
        ipc.ParcelCodec.writeBoolean(from, flag);
        this.sendTransaction(9, from);
    }

    public final void requestSignIn(SessionRequest request, SignInCallbacks callback) throws RemoteException {
        Parcel from = obtainParcel();
        // The request is written as a parcelable first and the callback as a binder second,
        // matching the receiving side's read order.
        ipc.ParcelCodec.writeParcelable(from, request);
        ipc.ParcelCodec.writeStrongBinder(from, callback);
        sendTransaction(12, from);
    }
}
