/*
 * Routes Android service-binding callbacks to one of three client kinds chosen by type: 0 for
 * ServiceClient, 1 for RemoteServiceClient, and any other value for BoundServiceClient. Each
 * callback logs the component name through the owner's logger and then posts a task to the owner's
 * handler instead of handling the event inside the callback. The connect tasks receive this
 * connection and the binder; the disconnect tasks receive only this connection.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final int type;
    /**
     * Must be an instance of the client class that type selects; a mismatch fails with
     * ClassCastException in either callback.
     */
    public final Object owner;

    public ServiceConnectionImpl(final int type, final Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        final Object owner = this.owner;
        switch (this.type) {
            case 0: {
                final ServiceClient client = (ServiceClient) owner;
                client.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                final ServiceBindTask task = new ServiceBindTask(this, binder);
                // Posting to the handler queues the bind work behind anything already posted
                // there, so the binder is handed over in the same order as other queued work.
                client.getHandler().post(task);
                return;
            }
            case 1: {
                final RemoteServiceClient client = (RemoteServiceClient) owner;
                client.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                final RemoteServiceBindTask task = new RemoteServiceBindTask(this, binder);
                client.getHandler().post(task);
                return;
            }
            default: {
                final BoundServiceClient client = (BoundServiceClient) owner;
                client.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                final BoundServiceBindTask task = new BoundServiceBindTask(this, binder);
                client.getHandler().post(task);
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        final Object owner = this.owner;
        switch (this.type) {
            case 0: {
                final ServiceClient client = (ServiceClient) owner;
                client.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                final ServiceUnbindTask task = new ServiceUnbindTask(0, this);
                client.getHandler().post(task);
                return;
            }
            case 1: {
                final RemoteServiceClient client = (RemoteServiceClient) owner;
                client.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                final RemoteServiceTask task = new RemoteServiceTask(0, this);
                client.getHandler().post(task);
                return;
            }
            default: {
                final BoundServiceClient client = (BoundServiceClient) owner;
                client.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                final BoundServiceTask task = new BoundServiceTask(1, this);
                client.getHandler().post(task);
                return;
            }
        }
    }
}
