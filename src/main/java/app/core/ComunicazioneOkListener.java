package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Buttons of the contribution drawer's search dialogs: kind 0, the "no" of "clear the search?",
 * only closes the dialog; kind 1, its "yes", forgets the saved filters ("myFiltro") and empties the
 * form; kind 2, the Ok of the session-ended dialog, ends the activity with result 403.
 */
public final class ComunicazioneOkListener implements DialogInterface.OnClickListener {
    public final CassettoRicercaFragment fragment;
    public final int kind;

    public ComunicazioneOkListener(CassettoRicercaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                SharedPreferences.Editor editor = this.fragment.requireContext().getSharedPreferences("myFiltro", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
                CassettoPositionBinding binding = this.fragment.getBinding();
                if (binding != null) {
                    binding.al1.setText("");
                    binding.al2.setText("");
                    binding.dal1.setText("");
                    binding.dal2.setText("");
                    binding.editPosCon.setText("");
                    binding.editCFCassetto.setSelection(0);
                    binding.editMittente.setSelection(0);
                    binding.editOgg1.setSelection(0);
                    binding.editStatoRichiesta.setSelection(0);
                }
                dialog.dismiss();
                return;
            }
            default: {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.setResult(403);
                    activity.finish();
                }
            }
        }
    }
}
