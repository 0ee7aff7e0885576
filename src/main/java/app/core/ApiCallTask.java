/*
 * Runs one listener registration or unregistration against a ServiceConnector and reports the
 * outcome through an RpcCall. The IU2Registration constructor sets type 0 (register) and the
 * ListenerKey constructor sets type 1 (unregister). hasFeature, getRequiredFeatures and execute
 * all branch on that type and cast key to match it. Registering invokes the registration's remote
 * call and then records the registration in the connector's listeners map under its listener key.
 * Unregistering removes that entry and invokes the paired unregister call, so it only finds what
 * an earlier register stored. run wraps execute and turns failures into a failed RpcCall.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ApiCallTask extends ApiCall {
    /**
     * Receives either the remote call's result or the failure set by run, setFailedResult or fail.
     */
    public final RpcCall taskCompletionSource;
    /**
     * 0 means register and 1 means unregister; the plain (int, RpcCall) constructor leaves it at 0
     * with key null.
     */
    public int type;
    /**
     * Holds an IU2Registration when type is 0 and a ListenerKey when type is 1; every branch's
     * cast depends on this pairing.
     */
    public Object key;

    public ApiCallTask(final int n, final RpcCall taskCompletionSource) {
        super(n);
        this.taskCompletionSource = taskCompletionSource;
    }

    private final void notifyResult(final WebViewHolder tt, final boolean b) {
    }

    private final void notifyError(final WebViewHolder webViewHolder, final boolean b) {
    }

    @Override
    public final void setFailedResult(final Status status) {
        final StatusException rg = new StatusException(status);
        this.taskCompletionSource.setException(rg);
    }

    @Override
    public final void fail(final RuntimeException ex) {
        this.taskCompletionSource.setException(ex);
    }

    public ApiCallTask(final IU2Registration key, final RpcCall rpcCall) {
        this(3, rpcCall);
        this.type = 0;
        this.key = key;
    }

    public ApiCallTask(final ListenerKey key, final RpcCall rpcCall) {
        this(4, rpcCall);
        this.type = 1;
        this.key = key;
    }

    @Override
    public final void run(final ServiceConnector s) throws DeadObjectException {
        try {
            this.execute(s);
        }
        catch (final DeadObjectException ex) {
            this.setFailedResult(ApiCallStatus.fromException(ex));
            throw ex;
        }
        catch (final RemoteException ex2) {
            this.setFailedResult(ApiCallStatus.fromException(ex2));
        }
        catch (final RuntimeException ex3) {
            this.taskCompletionSource.setException(ex3);
        }
    }

    @Override
    public final void notifyComplete(final WebViewHolder tt, final boolean b) {
        final int type = this.type;
    }

    @Override
    public final boolean hasFeature(final ServiceConnector s) {
        final int type = this.type;
        boolean b = true;
        // For a register, the getClass call only forces a null check on the registration's
        // register method, and the result stays true.
        if (type == 0) {
            ((IU2Registration)this.key).register.getClass();
        }
        else {
            // For an unregister, the check passes only while the connector still holds a
            // registration for the key.
            final IU2Registration registration = (IU2Registration)s.listeners.get((ListenerKey)this.key);
            b = (registration != null && b);
        }
        return b;
    }

    @Override
    public final Feature[] getRequiredFeatures(final ServiceConnector s) {
        final int type = this.type;
        if (type == 0) {
            return (Feature[])((IU2Registration)this.key).register.features;
        }
        // With no stored registration there are no features to report, so null is returned.
        final IU2Registration registration = (IU2Registration)s.listeners.get((ListenerKey)this.key);
        Feature[] features;
        if (registration == null) {
            features = null;
        }
        else {
            features = (Feature[])registration.register.features;
        }
        return features;
    }

    public final void execute(final ServiceConnector s) throws RemoteException {
        final int type = this.type;
        if (type == 0) {
            final RegisterListenerMethod register = ((IU2Registration)this.key).register;
            final ApiClient client = s.client;
            final RpcCall taskCompletionSource = this.taskCompletionSource;
            ((RemoteCall)((MethodHolder)register.callHolder).registerCall).accept(client, taskCompletionSource);
            final ListenerKey listenerKey = (ListenerKey)((ListenerHolder)((IU2Registration)this.key).register.listenerHolder).listenerKey;
            // A registration without a listener key is invoked but never stored, so it can't be
            // found later by an unregister.
            if (listenerKey != null) {
                s.listeners.put(listenerKey, (IU2Registration)this.key);
            }
        }
        else {
            // Removing the entry before calling means a second unregister for the same key finds
            // nothing and completes with FALSE.
            final IU2Registration registration = (IU2Registration)s.listeners.remove((ListenerKey)this.key);
            final RpcCall taskCompletionSource2 = this.taskCompletionSource;
            if (registration != null) {
                ((RemoteCall)((MethodHolder)registration.unregister.callHolder).unregisterCall).accept(s.client, taskCompletionSource2);
                // The holder's listener and key are cleared only after the unregister call has
                // been issued.
                final ListenerHolder holder = (ListenerHolder)registration.register.listenerHolder;
                holder.listener = null;
                holder.listenerKey = null;
            }
            else {
                taskCompletionSource2.setResult(Boolean.FALSE);
            }
        }
    }
}
