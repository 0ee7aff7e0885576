/*
 * Listener for an Android CancellationSignal whose onCancel never returns normally; it always
 * throws.
 */
package app.core;

import android.os.CancellationSignal;

public final class CancelSignalListener implements CancellationSignal.OnCancelListener {
    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        throw null;
    }
}
