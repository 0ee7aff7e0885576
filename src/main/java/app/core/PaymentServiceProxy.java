/*
 * Client-side binder proxy that marshals payment requests to a remote service. Each method writes
 * a callback binder, a transaction id and one or two further values into a parcel, then sends it
 * with its own transaction code. It turns the binder in the reply into a PaymentResult.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PaymentServiceProxy extends ServiceProxyBase {
    public PaymentServiceProxy(IBinder binder, String descriptor, int flags) {
       super(binder, descriptor, flags);
    }

    /**
     * Uses transaction code 4. The write order (listener, id, method id) must match the order in
     * which the remote side reads.
     */
    public final PaymentResult sendRequestByCode(PaymentCallback listener,String transactionId,int paymentMethodId) throws RemoteException {
       Parcel data = this.obtainParcel();
       BinderUtils.writeBinder(data, listener);
       data.writeString(transactionId);
       data.writeInt(paymentMethodId);
       Parcel reply = this.transact(data, 4);
       PaymentResult result = PaymentCallback.asInterface(reply.readStrongBinder());
       // The reply is recycled only after the binder has been read from it, because reading after
       // recycling would see an invalid parcel.
       reply.recycle();
       return result;
    }

    /**
     * Same parcel layout as sendRequestByCode, but sent with transaction code 2.
     */
    public final PaymentResult sendRequestSimple(PaymentCallback listener,String transactionId,int paymentMethodId) throws RemoteException {
       Parcel data = this.obtainParcel();
       BinderUtils.writeBinder(data, listener);
       data.writeString(transactionId);
       data.writeInt(paymentMethodId);
       Parcel reply = this.transact(data, 2);
       PaymentResult result = PaymentCallback.asInterface(reply.readStrongBinder());
       reply.recycle();
       return result;
    }

    public final PaymentResult sendRequestWithExtra(PaymentCallback listener,String transactionId,int paymentMethodId,PaymentCallback extraListener) throws RemoteException {
       Parcel data = this.obtainParcel();
       BinderUtils.writeBinder(data, listener);
       data.writeString(transactionId);
       data.writeInt(paymentMethodId);
       // The second callback binder goes last, after the method id, and the request is sent under
       // code 8.
       BinderUtils.writeBinder(data, extraListener);
       Parcel reply = this.transact(data, 8);
       PaymentResult result = PaymentCallback.asInterface(reply.readStrongBinder());
       reply.recycle();
       return result;
    }

    public final PaymentResult sendRequestWithFlag(PaymentCallback listener,String transactionId,boolean showUI,long extra) throws RemoteException {
       Parcel data = this.obtainParcel();
       BinderUtils.writeBinder(data, listener);
       data.writeString(transactionId);
       // The boolean travels as an int, 1 for true and 0 for false, followed by a long, under code
       // 7.
       data.writeInt(showUI ? 1 : 0);
       data.writeLong(extra);
       Parcel reply = this.transact(data, 7);
       PaymentResult result = PaymentCallback.asInterface(reply.readStrongBinder());
       reply.recycle();
       return result;
    }
 }
