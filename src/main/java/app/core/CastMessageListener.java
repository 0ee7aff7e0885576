package app.core;

import android.util.Log;

import com.google.android.gms.cast.CastDevice;

import app.core.yR0;

/**
 * Logs each message arriving on a Cast channel and forwards it to the login view model.
 */
public final class CastMessageListener implements CastChannelCallback {
    public final SmartTvLoginViewModel controller;

    public CastMessageListener(SmartTvLoginViewModel smartTvLoginViewModel) {
        this.controller = smartTvLoginViewModel;
    }

    @Override
    public final void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        yR0.w(castDevice, "castDevice");
        yR0.w(namespace, "namespace");
        yR0.w(message, "message");
        // The full message text is written to the info log.
        Log.i("CastChannel", "onMessageReceived:".concat(message));
        this.controller.onMessage(message);
    }
}
