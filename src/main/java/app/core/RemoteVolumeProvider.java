/*
 * Both volume callbacks build the same VolumeCommand for the owner and post it, so the change runs
 * on the session handler's thread rather than the caller's. The last constructor argument tells
 * them apart: 1 for an adjust by direction, 0 for an absolute volume.
 */
package app.core;

import android.media.VolumeProvider;

/**
 * VolumeProvider that posts volume changes to the owner's session handler.
 */
public final class RemoteVolumeProvider extends VolumeProvider {
    public final VolumeOwner owner;

    public RemoteVolumeProvider(VolumeOwner owner,
            int volumeControl,
            int maxVolume,
            int currentVolume,
            String tag) {
        super(volumeControl, maxVolume, currentVolume, tag);
        this.owner = owner;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        VolumeOwner owner = this.owner;
        // owner.session must already hold a SessionHolder whose impl is a SessionImpl, or the
        // casts here fail when the platform calls back.
        SessionImpl session = (SessionImpl) ((SessionHolder) owner.session).impl;
        VolumeCommand command = new VolumeCommand(owner, direction, 1);
        session.handler.post(command);
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        VolumeOwner owner = this.owner;
        SessionImpl session = (SessionImpl) ((SessionHolder) owner.session).impl;
        VolumeCommand command = new VolumeCommand(owner, volume, 0);
        session.handler.post(command);
    }
}
