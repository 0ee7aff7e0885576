/*
 * Handles clicks on a search fragment's filter screen, choosing the branch from the action code
 * given at construction. Codes 0 to 3 point the fragment's static dateField at one of four date
 * inputs and then open the date picker. Code 4 validates the choices and saves them to the
 * myFiltro SharedPreferences, then shows a confirmation dialog, and code 5 asks whether to clear
 * the search. Code 6 validates and passes the field values to the host activity's request list,
 * while code 7 and any other code send the pending items as JSON to the activity's position
 * search.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listener per i click events del fragment filtri
 */
public final class FilterClickListener implements View.OnClickListener {
    /**
     * Supplies the binding, lookups and dialogs that every action uses; getBinding() is read again
     * and null-checked before each field access.
     */
    public final CassettoRicercaFragment fragment;
    /**
     * Picks the branch in onClick; any value not matched by a case behaves like 7.
     */
    public final int action;

    public FilterClickListener(CassettoRicercaFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Date picker "al" data aggiornamento
                CassettoPositionBinding binding=fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                // Assigned before showDatePicker so the target field is already set when the
                // picker opens; because the field is static, all fragment instances share it.
                CassettoRicercaFragment.dateField=binding.al2;
                fragment.showDatePicker();
                break;
            case 1: // Date picker "al" data apertura
                binding=fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                CassettoRicercaFragment.dateField=binding.al1;
                fragment.showDatePicker();
                break;

            case 2: // Date picker "dal" data aggiornamento
                binding=fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                CassettoRicercaFragment.dateField=binding.dal2;
                fragment.showDatePicker();
                break;

            case 3: // Date picker "dal" data apertura
                binding=fragment.getBinding();
                Intrinsics.checkNotNull(binding);
                CassettoRicercaFragment.dateField=binding.dal1;
                fragment.showDatePicker();
                break;

            case 4: // Pulsante Applica Filtri
                // Saving needs at least one filter and valid dates; if filters exist but the dates
                // fail validation, nothing is saved and this method shows no dialog.
                if (fragment.hasFilters() && fragment.validateDates()) {
                    SharedPreferences preferences=fragment.requireContext().getSharedPreferences("myFiltro", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=preferences.edit();
                    // Marks the saved filter as active; every other key below except the sender is
                    // either written or removed, so no value left from an earlier save survives.
                    editor.putBoolean("filtro_attivo", true);
                    CassettoPositionBinding binding2=fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);

                    // Position 0 counts as no selection, so the stored key is removed rather than
                    // saved.
                    if (binding2.editCFCassetto.getSelectedItemPosition() != 0) {
                        binding2=fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        editor.putString("filtro_CF", binding2.editCFCassetto.getSelectedItem().toString());

                    } else {
                        editor.remove("filtro_CF");


                    }

                    if (fragment.getPosFilterSet()) {
                        binding2=fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        String posContrRaw=binding2.editPosCon.getText().toString();
                        String posContr=StringsKt.trim((CharSequence) posContrRaw).toString();
                        // Split on "-" keeping empty parts, then take the first one
                        Pattern pattern=Pattern.compile("-");
                        StringsKt.requireNonNegativeLimit(0);
                        Matcher matcher=pattern.matcher(posContr);
                        List parts;
                        if (!matcher.find()) {
                            parts=CollectionsKt.listOf(posContr);
                        } else {
                            // The capacity of 10 is only a starting size; the list grows for
                            // inputs with more dashes.
                            ArrayList<String> found=new ArrayList<>(10);
                            int start=0;
                            do {
                                found.add(posContr.subSequence(start, matcher.start()).toString());
                                start=matcher.end();
                            } while (matcher.find());
                            // The text after the last dash is always added, so a trailing dash
                            // yields an empty last part.
                            found.add(posContr.subSequence(start, posContr.length()).toString());
                            parts=found;
                        }
                        // For "123-45" the parts are ["123", "45"] and "123" is stored; "-9" gives
                        // ["", "9"] and stores an empty string; text with no dash is stored whole
                        // after trimming.
                        editor.putString("filtro_pos_contr", (String) parts.get(0));
                    } else {
                        editor.remove("filtro_pos_contr");

                    }
                    binding2=fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    // A null selection and position 0 both clear the object filter; otherwise the
                    // shown label is turned into an id by findOggettoId before saving.
                    if (binding2.editOgg1.getSelectedItem() != null) {
                        binding2=fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        if (binding2.editOgg1.getSelectedItemPosition() != 0) {
                            binding2 = fragment.getBinding();
                            Intrinsics.checkNotNull(binding2);
                            String oggetto = fragment.findOggettoId(binding2.editOgg1.getSelectedItem().toString());
                            editor.putString("filtro_oggetto", oggetto);

                        } else {
                            editor.remove("filtro_oggetto");


                        }
                    } else {
                        editor.remove("filtro_oggetto");


                    }

                    binding2=fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    if (binding2.editStatoRichiesta.getSelectedItemPosition() != 0) {
                        binding2=fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        // The value stored is the id that findStatoId returns for the label, not
                        // the label text.
                        String stato = fragment.findStatoId(binding2.editStatoRichiesta.getSelectedItem().toString());
                        editor.putString("filtro_stato_richiesta", stato);
                    } else {
                        editor.remove("filtro_stato_richiesta");


                    }

                    binding2=fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    // Each date is saved as typed only when non-empty; an empty field removes its
                    // key, and the same rule holds for the three dates below.
                    if (!Intrinsics.areEqual(binding2.dal1.getText().toString(), "")) {
                        binding2=fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        editor.putString("filtro_dal_data_apertura", binding2.dal1.getText().toString());

                    } else {
                        editor.remove("filtro_dal_data_apertura");

                    }
                    binding2=fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    if (!Intrinsics.areEqual(binding2.al1.getText().toString(), "")) {
                        binding2=fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        editor.putString("filtro_al_data_apertura", binding2.al1.getText().toString());

                    } else {
                        editor.remove("filtro_al_data_apertura");

                    }

                    binding2=fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    if (!Intrinsics.areEqual(binding2.dal2.getText().toString(), "")) {
                        binding2=fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        editor.putString("filtro_dal_data_aggiornamento", binding2.dal2.getText().toString());

                    } else {
                        editor.remove("filtro_dal_data_aggiornamento");

                    }

                    binding2=fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    if (!Intrinsics.areEqual(binding2.al2.getText().toString(), "")) {
                        binding2=fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        editor.putString("filtro_al_data_aggiornamento", binding2.al2.getText().toString());

                    } else {
                        editor.remove("filtro_al_data_aggiornamento");

                    }

                    binding2=fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    // Unlike the other filters, the sender id is stored whatever the selected
                    // position, and this step expects the sender spinner to have a selected item.
                    editor.putString("filtro_mittente", fragment.findMittenteId(binding2.editMittente.getSelectedItem().toString()));

                    editor.apply();
                    editor.commit();

                    Context context=fragment.getActivity();
                    String title=fragment.requireContext().getString(R.string.avviso);
                    String message=fragment.getResources().getString(R.string.MessageDialogFiltri);

                    // The OK button is handled by a DialogAction with code 7.
                    DialogAction okListener=new DialogAction(7);
                    // Falls back to the generic warning title and error message when the fetched
                    // strings are null; the dialog is built on the fragment's activity.
                    String dialogTitle=title == null ? context.getString(R.string.attenzione) : title;
                    String dialogMessage=message == null ? context.getString(R.string.MessageDialogError) : message;
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    AlertDialog.Builder params=builder;
                    params.setTitle(dialogTitle);
                    params.setMessage(dialogMessage);
                    params.setCancelable(false);
                    builder.setPositiveButton(android.R.string.ok, okListener);
                    Dialog dialog=builder.create();
                    // With cancelable off on both builder and dialog, back presses and outside
                    // taps do not dismiss it, so only OK closes it.
                    dialog.setCancelable(false);
                    dialog.show();

                } else if (!fragment.hasFilters()) {
                    fragment.showEmptyFieldsDialog();
                }
                break;
            case 5: // Pulsante Cancella Filtri
                Context safeContext = fragment.getContext();
                // The Yes and No buttons both use ComunicazioneOkListener, told apart by codes 1
                // and 0.
                new AlertDialog.Builder(safeContext)
                        .setTitle(fragment.getString(R.string.avviso))
                        .setMessage(fragment.getString(R.string.MessageDialogCancellaRicerca))
                        .setPositiveButton(fragment.getString(R.string.cassetto_previdenziale_si), new ComunicazioneOkListener(fragment, 1))
                        .setNegativeButton(fragment.getString(R.string.cassetto_previdenziale_no), new ComunicazioneOkListener(fragment, 0))
                        .show();
                break;

            case 6: // Pulsante CERCA
                // A search needs only valid dates, not a filter; the empty-fields dialog appears
                // only when validation fails and no filter is set either.
                if (fragment.validateDates()) {
                    SharedPreferences preferences=fragment.requireContext().getSharedPreferences("myFiltro", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=preferences.edit();
                    // Marks that a search was started; unlike action 4, no filter values are saved
                    // here.
                    editor.putBoolean("cerca_attivo", true);
                    editor.apply();
                    editor.commit();
                    binding=fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    String oggetto;
                    if (binding.editOgg1.getSelectedItem() != null) {
                        binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        oggetto = binding.editOgg1.getSelectedItem().toString();
                    } else {
                        // Placeholder text passed to findOggettoId when the object spinner has no
                        // selection.
                        oggetto = "selezione_vuota";
                    }
                    // Nothing is sent when the fragment has no listener; otherwise it is cast to
                    // CassettoPrevidenzialeActivity, and any other listener type throws
                    // ClassCastException.
                    Object listener = fragment.getListener();
                    if (listener != null) {
                        String oggettoId = fragment.findOggettoId(oggetto);
                        binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        String statoId = fragment.findStatoId(binding.editStatoRichiesta.getSelectedItem().toString());
                        binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        String mittenteId = fragment.findMittenteId(binding.editMittente.getSelectedItem().toString());
                        binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        String posContrRaw = binding.editPosCon.getText().toString();
                        String posContr = StringsKt.trim((CharSequence) posContrRaw).toString();
                        // Split on "-" keeping empty parts, then take the first one
                        Pattern separator = Pattern.compile("-");
                        StringsKt.requireNonNegativeLimit(0);
                        Matcher matcher = separator.matcher(posContr);
                        List parts;
                        if (!matcher.find()) {
                            parts = CollectionsKt.listOf(posContr);
                        } else {
                            ArrayList<String> found = new ArrayList<>(10);
                            int start = 0;
                            do {
                                found.add(posContr.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            found.add(posContr.subSequence(start, posContr.length()).toString());
                            parts = found;
                        }
                        // Same split as in action 4: only the text before the first dash is sent,
                        // so "123-45" sends "123".
                        String refinedPosContr = (String) parts.get(0);
                        binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        // The four dates are sent as typed, empty strings included, whereas action
                        // 4 drops empty ones.
                        String aperturaDal = binding.dal1.getText().toString();
                        binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        String aperturaAl = binding.al1.getText().toString();
                        binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        String aggiornamentoDal = binding.dal2.getText().toString();
                        binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        String aggiornamentoAl = binding.al2.getText().toString();
                        ((CassettoPrevidenzialeActivity) listener).showRequestList(oggettoId, statoId, mittenteId, refinedPosContr, aperturaDal, aperturaAl, aggiornamentoDal, aggiornamentoAl, true);
                    }
                } else if (!fragment.hasFilters()) {
                    fragment.showEmptyFieldsDialog();
                }
                break;

            case 7: {
                Object listener = fragment.getListener();
                if (listener != null) {
                    // Serializes the fragment's pending items with a new Gson on each click and
                    // passes the JSON string to the activity.
                    String json = new Gson().toJson(fragment.getPendingItems());
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    ((CassettoPrevidenzialeActivity) listener).showPosizioneSearch(json);
                }
                break;
            }

            default: {
                // Same as action 7, so any code without its own case opens the position search.
                Object listener = fragment.getListener();
                if (listener != null) {
                    String json = new Gson().toJson(fragment.getPendingItems());
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    ((CassettoPrevidenzialeActivity) listener).showPosizioneSearch(json);
                }
                break;
            }
        }
    }
}
