/*
 * Device callback bound to a DeviceRegistry. Additions are posted to the main thread as a
 * DeviceRunnable, but only while the registry is enabled. Removals are handled at once by finding
 * the device channel, dropping it and unregistering it from any handler. Updates are ignored.
 */
package app.core;

public final class SubscriptionCallbacks implements DeviceCallback {
    public final DeviceRegistry owner;

    public SubscriptionCallbacks(DeviceRegistry deviceRegistry) {
        this.owner = deviceRegistry;
    }

    @Override
    public final void onDeviceAdded(DeviceEvent deviceEvent) {
        // Additions that arrive while the registry is disabled are dropped, not queued.
        if (this.owner.enabled) {
            ThreadUtils.runOnMain(new DeviceRunnable(16, this, deviceEvent));
        }
    }

    @Override
    public final void onDeviceRemoved(DeviceEvent deviceEvent) {
        // The owner must also be a ServiceNotifier, or this cast throws ClassCastException.
        ServiceNotifier detachedLists = (ServiceNotifier) this.owner;
        DeviceChannel findDevice = detachedLists.findDevice(deviceEvent.deviceId);
        if (findDevice != null) {
            detachedLists.removeDevice(findDevice);
            MultiHandler multiHandler = detachedLists.handler;
            if (multiHandler != null) {
                multiHandler.unregister(findDevice);
            }
        }
    }

    @Override
    public final void onDeviceUpdated(DeviceEvent deviceEvent) {
    }
}
