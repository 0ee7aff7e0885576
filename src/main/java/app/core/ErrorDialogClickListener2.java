/*
 * Dialog click listener tied to a host activity and to a fragment whose logTag is used for
 * logging. Every click first dispatches back through the activity's back dispatcher and only then
 * logs.
 */
package app.core;

import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

/**
 * Every kind goes back (the activity's back dispatcher). Kinds differ only in the logged message: 0 logs
 * errorService, 1 logs segnalazione, and any other value logs erroreGenerico.
 */
public final class ErrorDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; it chooses only the text that is logged.
     */
    public final int kind;
    /**
     * Host activity whose back dispatcher handles every click.
     */
    public final FragmentActivity errorHandler;
    /**
     * Only its logTag is read.
     */
    public final ReceiptWebViewFragment logSource;

    public ErrorDialogClickListener2(FragmentActivity hostFragment, ReceiptWebViewFragment fragment, int i) {
        this.kind = i;
        this.errorHandler = hostFragment;
        this.logSource = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.errorHandler.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.logSource.logTag, "errorService");
                break;
            case 1:
                this.errorHandler.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.logSource.logTag, "segnalazione");
                break;
            default:
                this.errorHandler.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.logSource.logTag, "erroreGenerico");
                break;
        }
    }
}
