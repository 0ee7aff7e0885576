/*
 * Receives Cast channel messages, logs each raw message under the "CastChannel" tag, and passes
 * the string to the SmartTvLoginViewModel given at construction. The device and namespace are only
 * checked for null; they are not used to filter which messages are forwarded.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

import kotlin.jvm.internal.Intrinsics;

public final class CastMessageListener implements Cast.MessageReceivedCallback {
    public final SmartTvLoginViewModel controller;

    public CastMessageListener(SmartTvLoginViewModel smartTvLoginViewModel) {
        this.controller = smartTvLoginViewModel;
    }

    @Override
    public final void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        Intrinsics.checkNotNullParameter(castDevice, "castDevice");
        Intrinsics.checkNotNullParameter(namespace, "namespace");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.i("CastChannel", "onMessageReceived:".concat(message));
        this.controller.onMessage(message);
    }
}
