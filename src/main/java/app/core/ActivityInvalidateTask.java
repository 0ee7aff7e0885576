/*
 * Runnable that, by the id it was built with, either invalidates the held jK's options menu or
 * calls jK.n on it, swallowing a NullPointerException or IllegalStateException only when its
 * message matches a fixed text.
 */
package app.core;

import app.core.jK;
import app.core.yR0;

public final class ActivityInvalidateTask implements Runnable {
    public final int $classId;
    public final jK this$0;
    
    public ActivityInvalidateTask(final jK this$0, final int $classId) {
        this.$classId = $classId;
        this.this$0 = this$0;
        super();
    }
    
    @Override
    public final void run() {
        // Id 0 invalidates the options menu; every other id runs jK.n.
        switch (this.$classId) {
            default: {
                final jK this$0 = this.this$0;
                try {
                    jK.n(this$0);
                }
                catch (final NullPointerException ex) {
                    // The NullPointerException is dropped only when its message equals the Handler
                    // text exactly; any other message, including null, is rethrown.
                    if (!yR0.n(ex.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw ex;
                    }
                }
                catch (final IllegalStateException ex2) {
                    // Likewise, only the after-onSaveInstanceState message is swallowed, so the
                    // run ends quietly; other IllegalStateExceptions propagate.
                    if (!yR0.n(ex2.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ex2;
                    }
                }
                return;
            }
            case 0: {
                this.this$0.invalidateOptionsMenu();
            }
        }
    }
}
