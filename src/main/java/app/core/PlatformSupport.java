/*
 * Picks a ChannelFactory once, at class load: ControllerHolder on API 24 and above, otherwise
 * ServiceLauncher.
 */
package app.core;

import android.os.Build;

public abstract class PlatformSupport {
    public static final ChannelFactory channelFactory = Build.VERSION.SDK_INT >= 24 ? new ControllerHolder(5) : new ServiceLauncher(19);
}
