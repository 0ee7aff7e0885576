/*
 * Dialog click handler that, for every action code, asks the owning activity's back-press
 * dispatcher to go back and then writes an info log tagged with the fragment's simple class name.
 * The action code only chooses the log message, which cycles through errorService, segnalazione
 * and erroreGenerico as the code runs 0, 1, 2 and then repeats.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import android.content.DialogInterface;
import android.util.Log;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the log message. Codes 0 to 22 follow action mod 3 (0 gives errorService, 1 gives
     * segnalazione, 2 gives erroreGenerico), and any other value, including a negative one, falls
     * to default.
     */
    public final int action;
    /**
     * Activity whose OnBackPressedDispatcher receives the back request on each click.
     */
    public final FragmentActivity owner;
    /**
     * Used only for the simple name of its runtime class as the log tag, so a subclass instance
     * logs under the subclass name.
     */
    public final NuovoAppuntamentoFragment config;

    /**
     * Stores the three values unchanged. No argument is checked, so a null owner or config throws
     * NullPointerException only on the first click.
     */
    public ErrorDialogListener(FragmentActivity owner, NuovoAppuntamentoFragment config, int action) {
        this.action = action;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Neither the dialog nor the button index i affects the outcome; only the stored action
        // does. In each branch back navigation runs before logging, so the message is written
        // after the dispatcher has handled the request.
        switch (this.action) {
            case 0:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "errorService");
                return;
            // segnalazione is also logged for 4, 7, 10, 13, 16, 19 and 22.
            case 1:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "segnalazione");
                return;
            // First erroreGenerico code; 5, 8, 11, 14, 17 and 20 repeat it.
            case 2:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "erroreGenerico");
                return;
            case 3:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "errorService");
                return;
            case 4:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "segnalazione");
                return;
            case 5:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "erroreGenerico");
                return;
            case 6:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "errorService");
                return;
            case 7:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "segnalazione");
                return;
            case 8:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "erroreGenerico");
                return;
            case 9:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "errorService");
                return;
            case 10:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "segnalazione");
                return;
            case 11:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "erroreGenerico");
                return;
            case 12:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "errorService");
                return;
            case 13:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "segnalazione");
                return;
            case 14:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "erroreGenerico");
                return;
            case 15:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "errorService");
                return;
            case 16:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "segnalazione");
                return;
            case 17:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "erroreGenerico");
                return;
            case 18:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "errorService");
                return;
            case 19:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "segnalazione");
                return;
            case 20:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "erroreGenerico");
                return;
            // 21 mod 3 is 0, so this code logs errorService, as 0, 3 and every multiple of 3 up to
            // 18 do.
            case 21:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "errorService");
                return;
            case 22:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "segnalazione");
                return;
            // Reached for 23 and above and for any negative code, so from 23 upward every code
            // logs erroreGenerico.
            default:
                this.owner.getOnBackPressedDispatcher().onBackPressed();
                Log.i(this.config.getClass().getSimpleName(), "erroreGenerico");
                return;
        }
    }
}
