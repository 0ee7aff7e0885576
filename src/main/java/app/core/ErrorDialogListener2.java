/*
 * Button handler for an error dialog. Whatever its kind, it first triggers the host activity's
 * back navigation and then logs which dialog was dismissed, using the fragment's simple class name
 * as the log tag.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import android.content.DialogInterface;
import android.util.Log;

public final class ErrorDialogListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity host;
    public final PagamentiLDDettaglioPagamentoFragment fragment;

    public ErrorDialogListener2(FragmentActivity hostFragment, PagamentiLDDettaglioPagamentoFragment pagamentiLDDettaglioPagamentoFragment, int i) {
        this.kind = i;
        this.host = hostFragment;
        this.fragment = pagamentiLDDettaglioPagamentoFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 logs errorService, kind 1 logs segnalazione, and any other value logs
        // erroreGenerico. Every branch navigates back before it logs.
        switch (this.kind) {
            case 0:
                this.host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.fragment.getClass().getSimpleName(), "errorService");
                return;
            case 1:
                this.host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.fragment.getClass().getSimpleName(), "segnalazione");
                return;
            default:
                this.host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.fragment.getClass().getSimpleName(), "erroreGenerico");
                return;
        }
    }
}
