/*
 * Runnable that follows the VolumeOwner's controllerHolder to its Xq1 holder and calls j or k on
 * that holder's listener t, passing the stored index. The value of mode chooses which of the two
 * is called. Nothing happens if no listener is set when the task runs.
 */
package app.core;

import app.core.Xq1;
import app.core.ar1;

public final class ListenerNotifyTask implements Runnable {
    public final int index;
    public final int mode;
    public final VolumeOwner owner;

    public ListenerNotifyTask(VolumeOwner volumeOwner, int index, int mode) {
        this.mode = mode;
        this.owner = volumeOwner;
        this.index = index;
    }

    @Override
    public final void run() {
        // Mode 0 calls j; any other mode value calls k.
        switch (mode) {
            case 0: {
                // The listener is read when the task runs, not when it is created, so a listener
                // cleared in between is skipped.
                ar1 listener = ((Xq1) ((ControllerHolder) this.owner.controllerHolder).holder).t;
                if (listener != null) {
                    listener.j(this.index);
                    return;
                }
                return;
            }
            default: {
                ar1 listener = ((Xq1) ((ControllerHolder) this.owner.controllerHolder).holder).t;
                if (listener != null) {
                    listener.k(this.index);
                    return;
                }
                return;
            }
        }
    }
}
