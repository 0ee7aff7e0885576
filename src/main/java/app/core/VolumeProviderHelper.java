/*
 * Sets a VolumeProvider's current volume level to the given value.
 */
package app.core;

import android.media.VolumeProvider;

public abstract class VolumeProviderHelper {
    public static void setVolume(VolumeProvider volumeProvider, int volume) {
        volumeProvider.setCurrentVolume(volume);
    }
}
