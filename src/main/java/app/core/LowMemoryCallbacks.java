/*
 * Forwards the low-memory signal to a remote delegate through a binder transaction; configuration
 * changes are only checked for null.
 */
package app.core;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.RemoteException;

public final class LowMemoryCallbacks implements ComponentCallbacks {
    public final ResourceHolder resourceHolder;

    public LowMemoryCallbacks(ResourceHolder resourceHolder) {
        this.resourceHolder = resourceHolder;
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        Intrinsics.checkNotNullParameter(config, "config");
    }

    @Override
    public final void onLowMemory() {
        // The delegate is read on every call, and nothing is sent while it is null.
        DelegateWrapper delegate = (DelegateWrapper) resourceHolder.lifecycle.delegate;
        if (delegate != null) {
            try {
                BinderProxyBase remote = (RemoteDelegateProxy) delegate.remote;
                // Sends transaction code 6 to the remote delegate
                remote.transactVoid(remote.obtainRequest(), 6);
            } catch (RemoteException e) {
                // The checked RemoteException is rethrown as an unchecked RemoteCallException, so
                // a failed call propagates to the caller.
                throw new RemoteCallException(e);
            }
        }
    }
}
