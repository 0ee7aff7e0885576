/*
 * Delivers the first address of the resolved InetAddress array, with null first.
 */
package app.core;

import java.net.InetAddress;

public final class HostAddressCallback extends ResultCallbackTask {
    @Override
    public final void onResult(Object result) {
        deliver(null, ((InetAddress[]) result)[0]);
    }
}
