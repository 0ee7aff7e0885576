/*
 * Dialog click handler that, for every kind, triggers back navigation on the host activity and
 * then logs an info line tagged with the fragment's simple class name.
 */
package app.core;

import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

public final class ServiceErrorDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity this$0;
    public final ConfermaAppuntamentoFragment $tmp0;

    public ServiceErrorDialogListener(FragmentActivity hostFragment, ConfermaAppuntamentoFragment confermaAppuntamentoFragment, int i) {
        this.kind = i;
        this.this$0 = hostFragment;
        this.$tmp0 = confermaAppuntamentoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kinds differ only in the log message: 0 logs errorService, 1 logs segnalazione, and any
        // other value logs erroreGenerico; back navigation always runs first.
        switch (this.kind) {
            case 0:
                this.this$0.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.$tmp0.getClass().getSimpleName(), "errorService");
                return;
            case 1:
                this.this$0.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.$tmp0.getClass().getSimpleName(), "segnalazione");
                return;
            default:
                this.this$0.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.$tmp0.getClass().getSimpleName(), "erroreGenerico");
                return;
        }
    }
}
