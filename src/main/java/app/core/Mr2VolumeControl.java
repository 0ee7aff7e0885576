/*
 * Sends volume commands for one route to a remote service as Messenger messages: setVolume sends
 * an absolute value with code 7, adjustVolume a change with code 8. Both stop silently when the
 * route id or provider is missing, when the provider's routing controller is absent or released,
 * or when no service messenger is set. Both share the provider's request counter and reply
 * messenger.
 */
package app.core;

import android.media.MediaRouter2;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public final class Mr2VolumeControl extends RouteVolumeControl {

    public final String routeId;
    public final Mr2Provider provider;

    public Mr2VolumeControl(String routeId, Mr2Provider provider) {
        this.routeId = routeId;
        this.provider = provider;
    }

    @Override
    public final void setVolume(int value) {
        String routeId = this.routeId;
        Mr2Provider provider = this.provider;
        // Any missing piece makes the call a no-op, with nothing sent or logged.
        if (routeId == null || provider == null) {
            return;
        }
        MediaRouter2.RoutingController controller = provider.routingController;
        if (controller == null || controller.isReleased()) {
            return;
        }
        Messenger messenger = provider.serviceMessenger;
        if (messenger == null) {
            return;
        }
        // getAndIncrement hands this request the counter's current value and advances it, so set
        // and adjust calls draw ids from one sequence on the provider.
        int requestId = provider.nextRequestId.getAndIncrement();
        Message msg = Message.obtain();
        msg.what = 7;
        msg.arg1 = requestId;

        Bundle data = new Bundle();
        data.putInt("volume", value);
        data.putString("routeId", routeId);
        msg.setData(data);
        // Replies from the service go to the provider's receive messenger, not to this object.
        msg.replyTo = provider.receiveMessenger;

        // DeadObjectException is a subclass of RemoteException, so it has to be caught first; a
        // dead service is dropped without a log, while any other remote failure is logged.
        try {
            messenger.send(msg);
        } catch (DeadObjectException e) {
            // Ignored.
        } catch (RemoteException e) {
            Log.e("MR2Provider", "Could not send control request to service.", e);
        }
    }

    @Override
    public final void adjustVolume(int delta) {
        String routeId = this.routeId;
        Mr2Provider provider = this.provider;
        if (routeId == null || provider == null) {
            return;
        }
        MediaRouter2.RoutingController controller = provider.routingController;
        if (controller == null || controller.isReleased()) {
            return;
        }
        Messenger messenger = provider.serviceMessenger;
        if (messenger == null) {
            return;
        }
        int requestId = provider.nextRequestId.getAndIncrement();
        Message msg = Message.obtain();
        msg.what = 8;
        msg.arg1 = requestId;

        Bundle data = new Bundle();
        // The change goes under the same volume key as in setVolume, so only msg.what tells the
        // service which kind of request this is.
        data.putInt("volume", delta);
        data.putString("routeId", routeId);
        msg.setData(data);
        msg.replyTo = provider.receiveMessenger;

        try {
            messenger.send(msg);
        } catch (DeadObjectException e) {
            // Ignored.
        } catch (RemoteException e) {
            Log.e("MR2Provider", "Could not send control request to service.", e);
        }
    }

}
