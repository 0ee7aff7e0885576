/*
 * Handles clicks on dialogs raised from a CassettoRispondiFragment, choosing the action by the
 * kind fixed at construction. With a fragment, kind 0 opens the fragment's attachment chooser,
 * kind 1 disables the edit field matching the current attachment type, kind 2 clears the
 * attachment state and asks the host listener to run showRispondi, and every other kind ends the
 * activity with result code 403. Without a fragment, every click just dismisses the dialog.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CassettoRispondiFragment $app;

    /**
     * Binds the listener to a fragment whose state and activity are read and changed at click
     * time, not at construction.
     */
    public DialogButtonListener(CassettoRispondiFragment cassettoRispondiFragment, int kind) {
        this.kind = kind;
        this.$app = cassettoRispondiFragment;
    }

    /**
     * The Ok or No of a dialog that only informs (payments, receipts): the click closes it.
     */
    public DialogButtonListener(int kind) {
        this.kind = kind;
        this.$app = null;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The fragment-less constructor leaves $app null, so kind is ignored and the click only
        // dismisses.
        if (this.$app == null) {
            dialog.dismiss();
            return;
        }
        switch (this.kind) {
            case 0:
                AttachmentChooser multiHandler = this.$app.getFileUploader();
                // The uploader may be absent; the dialog is dismissed either way.
                if (multiHandler != null) {
                    multiHandler.openFileChooser();
                }
                dialog.dismiss();
                return;
            case 1:
                CassettoRispondiFragment cassettoRispondiFragment = this.$app;
                // Only the types "1" and "2" map to an edit field; any other value changes
                // nothing.
                if (Intrinsics.areEqual(cassettoRispondiFragment.getTipoAllegato(), "1")) {
                    CassettoBinding cassettoBinding = cassettoRispondiFragment.getBinding();
                    Intrinsics.checkNotNull(cassettoBinding);
                    cassettoBinding.editAll1.setEnabled(false);
                }
                if (Intrinsics.areEqual(cassettoRispondiFragment.getTipoAllegato(), "2")) {
                    CassettoBinding cassettoBinding2 = cassettoRispondiFragment.getBinding();
                    Intrinsics.checkNotNull(cassettoBinding2);
                    cassettoBinding2.editAll2.setEnabled(false);
                }
                return;
            case 2:
                CassettoRispondiFragment cassettoRispondiFragment2 = this.$app;
                // Attachment data is reset first, so the fragment no longer holds the old
                // attachment when showRispondi runs.
                cassettoRispondiFragment2.setAllegatiJson("");
                cassettoRispondiFragment2.setTipoAllegato("");
                Object listener = cassettoRispondiFragment2.getListener();
                if (listener != null) {
                    // All four values must be set, because checkNotNull throws before showRispondi
                    // if any is null. The listener must also be a CassettoPrevidenzialeActivity,
                    // or the cast fails.
                    String matricola = cassettoRispondiFragment2.getMatricola();
                    Intrinsics.checkNotNull(matricola);
                    String ticket = cassettoRispondiFragment2.getTicket();
                    Intrinsics.checkNotNull(ticket);
                    String oggetto = cassettoRispondiFragment2.getOggetto();
                    Intrinsics.checkNotNull(oggetto);
                    ContactDataHandler contactDataHandler = cassettoRispondiFragment2.getDatiContratto();
                    Intrinsics.checkNotNull(contactDataHandler);
                    ((CassettoPrevidenzialeActivity) listener).showRispondi(matricola, ticket, oggetto, contactDataHandler, true);
                }
                return;
            case 3:
                Activity activity = this.$app.getActivity();
                // Kinds 3, 4 and any other value all set result 403 and finish the host activity;
                // nothing happens when the fragment has no activity.
                if (activity != null) {
                    activity.setResult(403);
                    activity.finish();
                }
                return;
            case 4:
                Activity activity2 = this.$app.getActivity();
                if (activity2 != null) {
                    activity2.setResult(403);
                    activity2.finish();
                }
                return;
            default:
                Activity activity3 = this.$app.getActivity();
                if (activity3 != null) {
                    activity3.setResult(403);
                    activity3.finish();
                }
                return;
        }
    }
}
