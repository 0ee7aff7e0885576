/*
 * Delivers BasePendingResult messages on a looper. what 1 carries a Pair, and the handler calls
 * the M33's a with the E32. what 2 carries a BasePendingResult, and the handler calls its V with
 * Status.p. Any other code is reported through Log.wtf, with a new Exception attached to record
 * the stack at that point.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.core.E32;
import app.core.M33;
import app.core.i5;
import app.core.x12;

public final class PendingResultHandler extends x12 {
    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            Pair pair = (Pair) message.obj;
            M33 callback = (M33) pair.first;
            E32 result = (E32) pair.second;
            try {
                callback.a(result);
            } catch (RuntimeException e) {
                i5 resultLogger = BasePendingResult.x;
                // The exception is rethrown unchanged, so it propagates out of handleMessage on
                // the looper thread.
                throw e;
            }
        } else if (i != 2) {
            Log.wtf("BasePendingResult", ColorStateHelpersKt.format(i, "Don't know how to handle message: "), new Exception());
        } else {
            ((BasePendingResult) message.obj).V(Status.p);
        }
    }

    public PendingResultHandler(Looper looper, int i) {
        super(looper, i);
    }
}
