/*
 * Binder proxy that passes its binder, its string and its int unchanged to BaseBinderProxy.
 */
package app.core;

import android.os.IBinder;

public final class BinderServiceConnection extends BaseBinderProxy {
    public BinderServiceConnection(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
