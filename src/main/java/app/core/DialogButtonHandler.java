package app.core;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity;

/**
 * One click listener serving many dialogs of NewRequestFragment: the action code given at
 * construction picks what happens, and the button index passed to onClick is never consulted. Its
 * actions cover back navigation, disabling an attachment field, returning to the new request form,
 * opening the file chooser and finishing the activity with result 403. Others reload the request
 * list with saved filters, log an error or clear the position field. Several actions need the
 * fragment attached and its binding present, and the listener must be a
 * CassettoPrevidenzialeActivity.
 */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final NewRequestFragment owner;

    public DialogButtonHandler(NewRequestFragment newRequestFragment, int i) {
        this.action = i;
        this.owner = newRequestFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            // Goes through the back dispatcher so that registered back callbacks handle the event;
            // when the fragment has no activity nothing happens.
            case 0:
                {
                    FragmentActivity activity = this.owner.getActivity();
                    if (activity != null) {
                        OnBackPressedDispatcher delegate = activity.getOnBackPressedDispatcher();
                        if (delegate != null) {
                            delegate.onBackPressed();
                        }
                    }
                    return;
                }
            // Limit mode "1" disables attachment field 1 and "2" disables field 2; any other value
            // changes nothing, and a missing binding throws NullPointerException.
            case 1:
                {
                    NewRequestFragment newRequestFragment = this.owner;
                    if (Intrinsics.areEqual(newRequestFragment.getLimitMode(), "1")) {
                        AllegatoBinding allegatoBinding = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding);
                        allegatoBinding.getAttachmentField1().setEnabled(false);
                    }
                    if (Intrinsics.areEqual(newRequestFragment.getLimitMode(), "2")) {
                        AllegatoBinding allegatoBinding2 = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding2);
                        allegatoBinding2.getAttachmentField2().setEnabled(false);
                    }
                    return;
                }
            // Pending text and limit mode are cleared before the new request form is shown; the
            // listener cast throws ClassCastException if it is another type.
            case 2:
                {
                    NewRequestFragment newRequestFragment = this.owner;
                    newRequestFragment.setPendingText("");
                    newRequestFragment.setLimitMode("");
                    CassettoRequestListener cassettoRequestListener = newRequestFragment.getListener();
                    if (cassettoRequestListener != null) {
                        ((CassettoPrevidenzialeActivity) cassettoRequestListener).showNewRequest(true);
                    }
                    return;
                }
            // Does nothing when no file picker has been set on the fragment.
            case 3:
                {
                    AttachmentChooser multiHandler = this.owner.getFilePicker();
                    if (multiHandler != null) {
                        multiHandler.openFileChooser();
                    }
                    return;
                }
            // Finishes the host activity with result code 403 and does nothing if detached;
            // actions 5, 6, 9 and 10 do exactly the same.
            case 4:
                {
                    Activity activity = this.owner.getActivity();
                    if (activity != null) {
                        activity.setResult(403);
                        activity.finish();
                    }
                    return;
                }
            case 5:
                {
                    Activity activity = this.owner.getActivity();
                    if (activity != null) {
                        activity.setResult(403);
                        activity.finish();
                    }
                    return;
                }
            case 6:
                {
                    Activity activity = this.owner.getActivity();
                    if (activity != null) {
                        activity.setResult(403);
                        activity.finish();
                    }
                    return;
                }
            // Reloads the request list using the filters kept in the "myFiltro" preferences; every
            // missing key reads as an empty string.
            case 7:
                {
                    Log.d("", "Richiesta inviata");
                    NewRequestFragment newRequestFragment = this.owner;
                    // Requires an attached activity; checkNotNull throws NullPointerException
                    // otherwise.
                    Context context = newRequestFragment.getActivity();
                    Intrinsics.checkNotNull(context);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("myFiltro", Context.MODE_PRIVATE);
                    sharedPreferences.getString("filtro_CF", "");
                    String string2 = sharedPreferences.getString("filtro_dal_data_aggiornamento", "");
                    String string3 = sharedPreferences.getString("filtro_al_data_aggiornamento", "");
                    String string4 = sharedPreferences.getString("filtro_dal_data_apertura", "");
                    String string5 = sharedPreferences.getString("filtro_al_data_apertura", "");
                    String string6 = sharedPreferences.getString("filtro_pos_contr", "");
                    String string7 = sharedPreferences.getString("filtro_oggetto", "");
                    String string8 = sharedPreferences.getString("filtro_stato_richiesta", "");
                    String string9 = sharedPreferences.getString("filtro_mittente", "");
                    CassettoRequestListener cassettoRequestListener = newRequestFragment.getListener();
                    if (cassettoRequestListener != null) {
                        Intrinsics.checkNotNull(string7);
                        Intrinsics.checkNotNull(string8);
                        Intrinsics.checkNotNull(string9);
                        Intrinsics.checkNotNull(string6);
                        Intrinsics.checkNotNull(string4);
                        Intrinsics.checkNotNull(string5);
                        Intrinsics.checkNotNull(string2);
                        Intrinsics.checkNotNull(string3);
                        ((CassettoPrevidenzialeActivity) cassettoRequestListener)
                                .showRequestList(string7, string8, string9, string6, string4, string5, string2, string3, true);
                    }
                    return;
                }
            // Only logs under the fragment's tag; the dialog closes with no other effect.
            case 8:
                {
                    NewRequestFragment newRequestFragment = this.owner;
                    Log.i(newRequestFragment.getTAG(), "erroreGenerico");
                    return;
                }
            case 9:
                {
                    Activity activity = this.owner.getActivity();
                    if (activity != null) {
                        activity.setResult(403);
                        activity.finish();
                    }
                    return;
                }
            case 10:
                {
                    Activity activity = this.owner.getActivity();
                    if (activity != null) {
                        activity.setResult(403);
                        activity.finish();
                    }
                    return;
                }
            // Any action code outside 0 to 10 clears the position field, which requires the
            // binding to be present.
            default:
                {
                    AllegatoBinding allegatoBinding = this.owner.binding;
                    Intrinsics.checkNotNull(allegatoBinding);
                    allegatoBinding.getPositionField().setText("");
                    return;
                }
        }
    }
}
