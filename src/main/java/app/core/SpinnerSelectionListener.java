/*
 * Handles selection events for spinners, a list popup and a search view, choosing its behaviour
 * from an integer kind fixed at construction and casting the stored target to the matching type.
 * On the three form fragments, index 0 of every spinner is a placeholder. Picking it clears and
 * disables the dependent fields. A real pick fills or enables the next field in a chain, often by
 * building a filtered adapter or by starting a BackgroundTask. Counters and adapters kept on the
 * fragments remember the last choice, so picking the same item again does not reload. The
 * remaining kinds forward the index to a ListPopupWindow or copy a suggestion row into a
 * SearchView query.
 */
package app.core;

import androidx.appcompat.widget.ListPopupWindow;
import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AlertDialog;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.PosizioneCFAgenda;
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.PuntoIncontroAgenda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Each instance serves one target, and kind must match that target's runtime type. Every branch
 * casts target without a check, so a mismatch throws ClassCastException on the first event.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * The object the events act on: a fragment for kinds 0 to 2, a ListPopupWindow for kind 3, and
     * a SearchView for any other value.
     */
    public final Object target;
    /**
     * Picks the switch branch in both callbacks. Values 0, 1, 2 and 3 have their own branches;
     * every other value falls into the SearchView branch of onItemSelected and the no-op branch of
     * onNothingSelected.
     */
    public final int kind;

    /**
     * Takes the kind first and the target second. Both fields are final, so the pair is fixed for
     * the life of the listener.
     */
    public SpinnerSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onEmptySelection(AdapterView<?> arg0) {
    }

    private final void onSelectionCleared(AdapterView<?> arg0) {
    }

    /**
     * The AdapterView calls this when its selected index changes. Each fragment branch identifies
     * the spinner by view id, treats position 0 as the placeholder and any positive position as a
     * real choice. Ids not listed end in a bare return, so other spinners sharing this listener
     * are ignored.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                // The cast throws here if the listener was built with kind 0 for a different
                // target.
                NewRequestFragment newRequestFragment = (NewRequestFragment) this.target;
                // A null adapterView fails every id check in this branch, so the call does
                // nothing.
                if (adapterView != null && adapterView.getId() == R.id.edit_CF_cassetto) {
                    // The placeholder is handled at the end of this block: the position field is
                    // emptied and disabled.
                    if (position > 0) {
                        // Picking the index the fragment already holds does not reload; instead
                        // the position field becomes editable and gets its click handler. This
                        // listener never writes that count itself.
                        if (position != newRequestFragment.getSelectedCount()) {
                            // The entry is read at the spinner index directly, so the list must be
                            // aligned with the spinner, including a row for the placeholder at
                            // index 0.
                            ArrayList positions = newRequestFragment.getAvailableItems();
                            List parts = null;
                            String entry;
                            String trimmed;
                            // positions must hold an entry for every spinner index, because get(position)
                            // with position past the end throws IndexOutOfBoundsException.
                            if (positions != null && (entry = (String) positions.get(position)) != null) {
                                // Kotlin's trim removes whitespace at both ends of the whole entry
                                // before the split, so outer padding never reaches the first part.
                                trimmed = StringsKt.trim((CharSequence) entry).toString();
                            } else {
                                trimmed = null;
                            }
                            // splits the position on "-"
                            if (trimmed != null) {
                                // This split keeps trailing empty parts, unlike kinds 1 and 2, so
                                // "ABC-X-" gives ["ABC","X",""]. Only the first part is used, so
                                // the request is the same either way.
                                Pattern pattern = Pattern.compile("-");
                                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                StringsKt.requireNonNegativeLimit(0);
                                Matcher matcher = pattern.matcher(trimmed);
                                // Without a dash, the whole trimmed entry is the only part. An
                                // empty entry therefore yields one empty string rather than an
                                // empty list, so get(0) below has an element whenever the entry
                                // was found.
                                if (!matcher.find()) {
                                    parts = CollectionsKt.listOf(trimmed.toString());
                                } else {
                                    ArrayList found = new ArrayList<>(10);
                                    int last = 0;
                                    do {
                                        // Each match closes the part that began at the previous
                                        // match end, so adjacent dashes produce empty parts:
                                        // "A--B" gives ["A","","B"].
                                        found.add(trimmed.subSequence(last, matcher.start()).toString()); last = matcher.end();
                                    } while (matcher.find());
                                    // Appends the tail after the last dash; a trailing dash makes
                                    // this tail empty.
                                    found.add(trimmed.subSequence(last, trimmed.length()).toString());
                                    parts = found;
                                }
                            }
                            // Throws when the list or the entry at this index was null, because
                            // parts is then never assigned.
                            Intrinsics.checkNotNull(parts);
                            ArrayList params = new ArrayList();
                            // Only the first part is sent, trimmed again to drop spaces next to
                            // the dash. Example: " ABC - Foo " trims to "ABC - Foo" and splits
                            // into "ABC " and " Foo", so "ABC" is kept. At position 3 the
                            // parameters become "ABC" and "3".
                            params.add(StringsKt.trim((CharSequence) (String) parts.get(0)).toString());
                            params.add(position + "");
                            // The value 5 is passed to BackgroundTask with the fragment and
                            // parameters, and the started task is kept through setLoadTask.
                            // Returning here means the field-enabling steps below run only when
                            // the same index is picked again.
                            newRequestFragment.setLoadTask(new BackgroundTask(newRequestFragment, params, 5).execute(new Unit[0]));
                            return;
                        }
                        // Reached only when position equals the stored count, that is, when the
                        // current choice is picked again.
                        AllegatoBinding allegatoBinding = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding);
                        EditText editText = allegatoBinding.getPositionField();
                        editText.setEnabled(true);
                        AllegatoBinding allegatoBinding2 = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding2);
                        // A new FormActionClickListener with code 5 is attached on every repeat
                        // pick, replacing any earlier click listener on the field.
                        allegatoBinding2.getPositionField().setOnClickListener(new FormActionClickListener(newRequestFragment, 5));
                        return;
                    }
                    // On the placeholder, the text is cleared before the field is disabled, so no
                    // value from an earlier choice stays visible.
                    AllegatoBinding allegatoBinding3 = newRequestFragment.binding;
                    Intrinsics.checkNotNull(allegatoBinding3);
                    allegatoBinding3.getPositionField().setText("");
                    AllegatoBinding allegatoBinding4 = newRequestFragment.binding;
                    Intrinsics.checkNotNull(allegatoBinding4);
                    allegatoBinding4.getPositionField().setEnabled(false);
                    return;
                } else if (adapterView != null && adapterView.getId() == R.id.edit_ogg1) {
                    AllegatoBinding allegatoBinding5 = newRequestFragment.binding;
                    Intrinsics.checkNotNull(allegatoBinding5);
                    // A count below 2 means the adapter holds at most the placeholder, so there is
                    // nothing to choose. A blocking alert is shown instead of filling the second
                    // spinner.
                    if (allegatoBinding5.getObjectSpinner1().getAdapter().getCount() < 2) {
                        // Both values come from getActivity. Only the second is null-checked; the
                        // first is used for the fallback lookups and for the dialog builder.
                        Context context = newRequestFragment.getActivity();
                        Context activityContext = newRequestFragment.getActivity();
                        Intrinsics.checkNotNull(activityContext);
                        String string = activityContext.getString(R.string.attenzione);
                        String string2 = newRequestFragment.getResources().getString(R.string.msg_errore_generico);
                        DialogButtonHandler handler = new DialogButtonHandler(newRequestFragment, 11);
                        // The fallbacks apply only if the first lookup gives null. The message
                        // then comes from a different resource than the generic error text.
                        if (string == null) {
                            string = context.getString(R.string.attenzione);
                        }
                        String title = string;
                        if (string2 == null) {
                            string2 = context.getString(R.string.MessageDialogError);
                        }
                        String message = string2;
                        // The dialog is non-cancelable on both the builder and the created dialog,
                        // so back presses and outside taps do not close it. The OK button with
                        // DialogButtonHandler code 11 is the only way to close it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        AlertDialog.Builder alertParams = builder;
                        alertParams.setTitle(title);
                        alertParams.setMessage(message);
                        alertParams.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, handler);
                        Dialog dialog = builder.create();
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    } else if (position > 0) {
                        AllegatoBinding allegatoBinding6 = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding6);
                        // The second spinner becomes clickable only after a real category is
                        // chosen; the placeholder branch below turns this off again.
                        allegatoBinding6.getObjectSpinner2().setClickable(true);
                        // allegatoBinding7 is read before the id list is replaced, and it is the
                        // binding the new adapter is finally set on.
                        AllegatoBinding allegatoBinding7 = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding7);
                        // A fresh list stops ids from an earlier category from mixing with the new
                        // ones.
                        newRequestFragment.setSubjectIds(new ArrayList<>());
                        AllegatoBinding allegatoBinding8 = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding8);
                        // Filtering compares the selected item's text with each subject's
                        // category, so the text must equal getCategoria exactly, including case
                        // and spacing.
                        String category = allegatoBinding8.getObjectSpinner1().getSelectedItem().toString();
                        ArrayList descriptions = new ArrayList();
                        // Descriptions and ids are appended in the same pass for each matching
                        // subject. While getSubjectIds returns a list, description i and id i
                        // belong together. Example: subjects (A,"d1",7), (B,"e",8), (A,"d2",9)
                        // with A selected give ["Selezione","d1","d2"] and ids [7,9]. Spinner
                        // position 2 then maps to id 9.
                        Iterator iterator = newRequestFragment.getSubjects().iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            // A null element in the subject list throws here, before the cast.
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            OggettoCassPrev oggettoCassPrev = (OggettoCassPrev) next;
                            if (Intrinsics.areEqual(category, oggettoCassPrev.getCategoria())) {
                                descriptions.add(oggettoCassPrev.getDescrizione());
                                ArrayList subjectIds = newRequestFragment.getSubjectIds();
                                if (subjectIds != null) {
                                    subjectIds.add(oggettoCassPrev.getId());
                                }
                            }
                        }
                        // The placeholder goes first, so index 0 again means "no choice", matching
                        // the position check on edit_ogg2.
                        descriptions.add(0, "Selezione");
                        Context context = newRequestFragment.requireContext();
                        // This kind has no cache check, so a new adapter is built even when the
                        // same category is picked again.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.multiline_spinner_dropdown_item, descriptions);
                        allegatoBinding7.getObjectSpinner2().setAdapter(arrayAdapter);
                        return;
                    } else {
                        // On the placeholder, the second spinner returns to its own placeholder
                        // and stops taking taps. Its adapter and the id list are left as they
                        // were.
                        AllegatoBinding allegatoBinding10 = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding10);
                        allegatoBinding10.getObjectSpinner2().setSelection(0);
                        AllegatoBinding allegatoBinding13 = newRequestFragment.binding;
                        Intrinsics.checkNotNull(allegatoBinding13);
                        allegatoBinding13.getObjectSpinner2().setClickable(false);
                        return;
                    }
                } else if (adapterView != null && adapterView.getId() == R.id.edit_ogg2 && position > 0) {
                    AllegatoBinding allegatoBinding14 = newRequestFragment.binding;
                    Intrinsics.checkNotNull(allegatoBinding14);
                    allegatoBinding14.getRequestField().setEnabled(true);
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                // Kind 1 handles the CF spinner, two subject spinners, and the chain
                // spin_punto_incontro, spin_collocazione, spin_unita. Each step of the chain
                // caches its adapter together with the index it was built for.
                NuovoAppuntamentoFragment nuovoAppuntamentoFragment = (NuovoAppuntamentoFragment) this.target;
                if (adapterView != null && adapterView.getId() == R.id.edit_CF_cassetto) {
                    if (position > 0) {
                        // As in kind 0, picking the index held by getContatoreCf again enables the
                        // position field instead of reloading; this listener does not update that
                        // counter.
                        if (position != nuovoAppuntamentoFragment.getContatoreCf()) {
                            ArrayList positions = nuovoAppuntamentoFragment.getCfLabels();
                            String entry;
                            String trimmed;
                            // The loop trims characters with a code of 32 or less from both ends.
                            // It first advances start past blanks; once a non-blank is found, it
                            // walks end back. Example: "  AB-C \n" gives start 2 and end 5, so
                            // subSequence(2, 6) is "AB-C". An all-blank entry pushes start past
                            // end and yields "".
                            if (positions != null && (entry = (String) positions.get(position)) != null) {
                                int end = entry.length() - 1;
                                boolean startFound = false;
                                int start = 0;
                                while (start <= end) {
                                    // Treating codes up to 32 as blank covers the space and all
                                    // control characters. This differs from the whitespace-based
                                    // Kotlin trim used in kind 0.
                                    boolean blank = Intrinsics.compare(entry.charAt(!startFound ? start : end), 32) <= 0;
                                    if (startFound) {
                                        if (!blank) {
                                            break;
                                        }
                                        end--;
                                    } else if (blank) {
                                        start++;
                                    } else {
                                        startFound = true;
                                    }
                                }
                                trimmed = entry.subSequence(start, end + 1).toString();
                            } else {
                                trimmed = null;
                            }
                            String[] parts;
                            // splits the position on "-", dropping trailing empty parts
                            if (trimmed != null) {
                                Pattern pattern = Pattern.compile("-");
                                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                StringsKt.requireNonNegativeLimit(0);
                                Matcher matcher = pattern.matcher(trimmed);
                                List splitList;
                                if (!matcher.find()) {
                                    splitList = CollectionsKt.listOf(trimmed.toString());
                                } else {
                                    ArrayList found = new ArrayList<>(10);
                                    int last = 0;
                                    do {
                                        found.add(trimmed.subSequence(last, matcher.start()).toString()); last = matcher.end();
                                    } while (matcher.find());
                                    found.add(trimmed.subSequence(last, trimmed.length()).toString());
                                    splitList = found;
                                }
                                List nonEmptyParts;
                                // Scans from the end for the last non-empty part and keeps
                                // everything up to it. This is the same trailing rule as
                                // String.split with limit 0. Example: "ABC-X-" becomes
                                // ["ABC","X"]. An entry made only of dashes, such as "--", leaves
                                // an empty list.
                                dropTrailingEmpty: {
                                    if (!splitList.isEmpty()) {
                                        ListIterator listIterator = splitList.listIterator(splitList.size());
                                        while (listIterator.hasPrevious()) {
                                            if (((String) listIterator.previous()).length() != 0) {
                                                // After previous(), nextIndex is the index of the
                                                // element just returned, so take(nextIndex + 1)
                                                // keeps that element and everything before it.
                                                nonEmptyParts = CollectionsKt.take((Iterable) splitList, listIterator.nextIndex() + 1);
                                                break dropTrailingEmpty;
                                            }
                                        }
                                    }
                                    nonEmptyParts = CollectionsKt.emptyList();
                                }
                                // An empty list gives a zero-length array, and parts[0] below then
                                // throws ArrayIndexOutOfBoundsException. An entry with at least
                                // one non-dash character always gives a first element, possibly
                                // empty, as with "-A".
                                parts = (String[]) ((Collection) nonEmptyParts).toArray(new String[0]);
                            } else {
                                parts = null;
                            }
                            Intrinsics.checkNotNull(parts);
                            // The first part is the key. It still carries any spaces that stood
                            // before the dash, and it is trimmed again before being sent.
                            String cf = parts[0];
                            ArrayList matricole = new ArrayList();
                            Iterator iterator = nuovoAppuntamentoFragment.getPosizioni().iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                PosizioneCFAgenda posizioneCFAgenda = (PosizioneCFAgenda) next;
                                String agendaCf = posizioneCFAgenda.getCf();
                                int cfEnd = agendaCf.length() - 1;
                                boolean cfStartFound = false;
                                int cfStart = 0;
                                while (cfStart <= cfEnd) {
                                    boolean blank = Intrinsics.compare(agendaCf.charAt(!cfStartFound ? cfStart : cfEnd), 32) <= 0;
                                    if (cfStartFound) {
                                        if (!blank) {
                                            break;
                                        }
                                        cfEnd--;
                                    } else if (blank) {
                                        cfStart++;
                                    } else {
                                        cfStartFound = true;
                                    }
                                }
                                if (Intrinsics.areEqual(agendaCf.subSequence(cfStart, cfEnd + 1).toString(), cf)) {
                                    matricole.add(posizioneCFAgenda.getMatricola() + " - " + posizioneCFAgenda.getDenominazione());
                                }
                            }
                            // Uses the same blank-trim loop as above on the first part, so "ABC -
                            // X" sends "ABC" rather than "ABC ".
                            int trimEnd = cf.length() - 1;
                            boolean trimStartFound = false;
                            int trimStart = 0;
                            while (trimStart <= trimEnd) {
                                boolean blank = Intrinsics.compare(cf.charAt(!trimStartFound ? trimStart : trimEnd), 32) <= 0;
                                if (trimStartFound) {
                                    if (!blank) {
                                        break;
                                    }
                                    trimEnd--;
                                } else if (blank) {
                                    trimStart++;
                                } else {
                                    trimStartFound = true;
                                }
                            }
                            String trimmedCf = cf.subSequence(trimStart, trimEnd + 1).toString();
                            ArrayList params = new ArrayList();
                            params.add(trimmedCf);
                            params.add(position + "");
                            // The value 9 goes to BackgroundTask along with the trimmed key and
                            // the index as text. The running task is kept through setTaskCorrente.
                            nuovoAppuntamentoFragment.setTaskCorrente(new BackgroundTask(nuovoAppuntamentoFragment, params, 9).execute(new Unit[0]));
                            return;
                        }
                        // On a repeat pick, the position field becomes usable and gets a
                        // ContactClickHandler with code 6, replacing any earlier click listener.
                        AppuntamentoBinding appuntamentoBinding = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding);
                        appuntamentoBinding.getEditPosCon().setEnabled(true);
                        AppuntamentoBinding appuntamentoBinding2 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding2);
                        appuntamentoBinding2.getEditPosCon().setOnClickListener(new ContactClickHandler(nuovoAppuntamentoFragment, 6));
                        return;
                    }
                    // The placeholder is handled as in kind 0: the text is cleared first, then the
                    // field is disabled.
                    AppuntamentoBinding appuntamentoBinding3 = nuovoAppuntamentoFragment.binding;
                    Intrinsics.checkNotNull(appuntamentoBinding3);
                    appuntamentoBinding3.getEditPosCon().setText("");
                    AppuntamentoBinding appuntamentoBinding4 = nuovoAppuntamentoFragment.binding;
                    Intrinsics.checkNotNull(appuntamentoBinding4);
                    appuntamentoBinding4.getEditPosCon().setEnabled(false);
                    return;
                } else if (adapterView != null && adapterView.getId() == R.id.edit_ogg1) {
                    AppuntamentoBinding appuntamentoBinding5 = nuovoAppuntamentoFragment.binding;
                    Intrinsics.checkNotNull(appuntamentoBinding5);
                    // Same guard as kind 0. An adapter holding at most the placeholder shows a
                    // non-cancelable alert whose OK button uses AlertDismissListener code 12.
                    if (appuntamentoBinding5.getSpinOgg1().getAdapter().getCount() < 2) {
                        Context context = nuovoAppuntamentoFragment.getActivity();
                        Context activityContext = nuovoAppuntamentoFragment.getActivity();
                        Intrinsics.checkNotNull(activityContext);
                        String string3 = activityContext.getString(R.string.attenzione);
                        String string4 = nuovoAppuntamentoFragment.getResources().getString(R.string.msg_errore_generico);
                        AlertDismissListener dismissListener = new AlertDismissListener(nuovoAppuntamentoFragment, 12);
                        if (string3 == null) {
                            string3 = context.getString(R.string.attenzione);
                        }
                        String title = string3;
                        if (string4 == null) {
                            string4 = context.getString(R.string.MessageDialogError);
                        }
                        String message = string4;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        AlertDialog.Builder alertParams = builder;
                        alertParams.setTitle(title);
                        alertParams.setMessage(message);
                        alertParams.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, dismissListener);
                        Dialog dialog = builder.create();
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    } else if (position > 0) {
                        AppuntamentoBinding appuntamentoBinding6 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding6);
                        appuntamentoBinding6.getSpinOgg2().setClickable(true);
                        // The adapter is rebuilt only when none exists yet or when the category
                        // index differs from getStatoCaricamento. Picking the placeholder leaves
                        // that index untouched. So moving from category 2 to the placeholder and
                        // back to 2 keeps the old adapter and ids.
                        if (nuovoAppuntamentoFragment.getAdapterSedi() == null || position != nuovoAppuntamentoFragment.getStatoCaricamento()) {
                            nuovoAppuntamentoFragment.setStatoCaricamento(position);
                            AppuntamentoBinding appuntamentoBinding7 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding7);
                            // The list behind getOrari receives the ids of matching subjects in
                            // the loop below, in the same order as their descriptions.
                            nuovoAppuntamentoFragment.setOrari(new ArrayList<>());
                            AppuntamentoBinding appuntamentoBinding8 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding8);
                            // Matching is an exact text comparison between the first spinner's
                            // selected item and each entry's category.
                            String category = appuntamentoBinding8.getSpinOgg1().getSelectedItem().toString();
                            ArrayList descriptions = new ArrayList();
                            Iterator iterator = nuovoAppuntamentoFragment.getListaSelezionate().iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                OggettoCassPrev oggettoCassPrev = (OggettoCassPrev) next;
                                if (Intrinsics.areEqual(category, oggettoCassPrev.getCategoria())) {
                                    descriptions.add(oggettoCassPrev.getDescrizione());
                                    ArrayList subjectIds = nuovoAppuntamentoFragment.getOrari();
                                    if (subjectIds != null) {
                                        subjectIds.add(oggettoCassPrev.getId());
                                    }
                                }
                            }
                            // The placeholder is inserted after filtering, so spinOgg2 position p
                            // maps to getOrari index p - 1 when that list is present.
                            descriptions.add(0, "Selezione");
                            Context context = nuovoAppuntamentoFragment.requireContext();
                            ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.multiline_spinner_dropdown_item, descriptions);
                            // The adapter is stored on the fragment so the cache check above sees
                            // it as non-null on the next call.
                            nuovoAppuntamentoFragment.setAdapterSedi(arrayAdapter);
                            appuntamentoBinding7.getSpinOgg2().setAdapter(arrayAdapter);
                            return;
                        }
                        // When the same category is picked again, the spinner stays clickable and
                        // keeps its current adapter and selection.
                        return;
                    } else {
                        // On the placeholder, spinOgg2 is reset and blocked, while
                        // getStatoCaricamento and the cached adapter are left as they were.
                        AppuntamentoBinding appuntamentoBinding10 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding10);
                        appuntamentoBinding10.getSpinOgg2().setSelection(0);
                        AppuntamentoBinding appuntamentoBinding11 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding11);
                        appuntamentoBinding11.getSpinOgg2().setClickable(false);
                        return;
                    }
                } else if (adapterView != null && adapterView.getId() == R.id.spin_punto_incontro) {
                    AppuntamentoBinding appuntamentoBinding12 = nuovoAppuntamentoFragment.binding;
                    Intrinsics.checkNotNull(appuntamentoBinding12);
                    // Same guard for the point spinner: an adapter holding at most the placeholder
                    // shows the alert, with AlertDismissListener code 13.
                    if (appuntamentoBinding12.getSpinPuntoIncontro().getAdapter().getCount() < 2) {
                        Context context = nuovoAppuntamentoFragment.getActivity();
                        Context activityContext = nuovoAppuntamentoFragment.getActivity();
                        Intrinsics.checkNotNull(activityContext);
                        String string5 = activityContext.getString(R.string.attenzione);
                        String string6 = nuovoAppuntamentoFragment.getResources().getString(R.string.msg_errore_generico);
                        AlertDismissListener dismissListener = new AlertDismissListener(nuovoAppuntamentoFragment, 13);
                        if (string5 == null) {
                            string5 = context.getString(R.string.attenzione);
                        }
                        String title = string5;
                        if (string6 == null) {
                            string6 = context.getString(R.string.MessageDialogError);
                        }
                        String message = string6;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        AlertDialog.Builder alertParams = builder;
                        alertParams.setTitle(title);
                        alertParams.setMessage(message);
                        alertParams.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, dismissListener);
                        Dialog dialog = builder.create();
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    } else if (position > 0) {
                        // A real point makes spin_collocazione clickable and enabled before the
                        // cache check.
                        AppuntamentoBinding appuntamentoBinding13 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding13);
                        appuntamentoBinding13.getSpinCollocazione().setClickable(true);
                        AppuntamentoBinding appuntamentoBinding15 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding15);
                        appuntamentoBinding15.getSpinCollocazione().setEnabled(true);
                        // The dependent spinners are rebuilt only for a new point index, or when
                        // no placement adapter exists yet.
                        if (nuovoAppuntamentoFragment.getAdapterCollocazione() == null || nuovoAppuntamentoFragment.getContatoreLuogo() != position) {
                            nuovoAppuntamentoFragment.setContatoreLuogo(position);
                            // Zeroing the placement counter forces the next real placement pick to
                            // rebuild the unit adapter. That check compares the counter with a
                            // position that is always above 0.
                            nuovoAppuntamentoFragment.setContatoreAllegati(0);
                            AppuntamentoBinding appuntamentoBinding16 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding16);
                            // Each dependent spinner that has items goes back to index 0 and is
                            // disabled, so no placement or unit from the previous point stays
                            // selected. The count checks skip spinners with no items.
                            if (appuntamentoBinding16.getSpinUnita().getCount() > 0) {
                                AppuntamentoBinding appuntamentoBinding17 = nuovoAppuntamentoFragment.binding;
                                Intrinsics.checkNotNull(appuntamentoBinding17);
                                appuntamentoBinding17.getSpinUnita().setSelection(0);
                                AppuntamentoBinding appuntamentoBinding18 = nuovoAppuntamentoFragment.binding;
                                Intrinsics.checkNotNull(appuntamentoBinding18);
                                appuntamentoBinding18.getSpinUnita().setEnabled(false);
                            }
                            AppuntamentoBinding appuntamentoBinding19 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding19);
                            if (appuntamentoBinding19.getSpinCollocazione().getCount() > 0) {
                                AppuntamentoBinding appuntamentoBinding20 = nuovoAppuntamentoFragment.binding;
                                Intrinsics.checkNotNull(appuntamentoBinding20);
                                appuntamentoBinding20.getSpinCollocazione().setSelection(0);
                                AppuntamentoBinding appuntamentoBinding21 = nuovoAppuntamentoFragment.binding;
                                Intrinsics.checkNotNull(appuntamentoBinding21);
                                appuntamentoBinding21.getSpinCollocazione().setEnabled(false);
                            }
                            // The placement list starts with the placeholder. It then gets each
                            // distinct placement of the entries whose name equals the selected
                            // point text, in first-seen order. Example: entries (P,X), (P,Y),
                            // (P,X), (Q,Z) with P selected give ["Selezione","X","Y"].
                            ArrayList locations = new ArrayList();
                            nuovoAppuntamentoFragment.setCollocazioni(locations);
                            locations.add("Selezione");
                            Iterator iterator = nuovoAppuntamentoFragment.getLuoghi().iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                PuntoIncontroAgenda puntoIncontroAgenda = (PuntoIncontroAgenda) next;
                                String denominazione = puntoIncontroAgenda.getDenominazione();
                                AppuntamentoBinding appuntamentoBinding22 = nuovoAppuntamentoFragment.binding;
                                Intrinsics.checkNotNull(appuntamentoBinding22);
                                // The selected point text is read again on every pass, and it must
                                // equal getDenominazione exactly.
                                if (Intrinsics.areEqual(denominazione, appuntamentoBinding22.getSpinPuntoIncontro().getSelectedItem().toString())) {
                                    ArrayList currentLocations = nuovoAppuntamentoFragment.getCollocazioni();
                                    // contains on the growing list drops repeats. The check is
                                    // linear, so this loop is quadratic in the number of entries.
                                    Boolean contained = currentLocations != null ? Boolean.valueOf(currentLocations.contains(puntoIncontroAgenda.getCollocazione())) : null;
                                    Intrinsics.checkNotNull(contained);
                                    if (!contained.booleanValue()) {
                                        ArrayList locationsToFill = nuovoAppuntamentoFragment.getCollocazioni();
                                        if (locationsToFill != null) {
                                            locationsToFill.add(puntoIncontroAgenda.getCollocazione());
                                        }
                                    }
                                }
                            }
                            Context context = nuovoAppuntamentoFragment.getContext();
                            Intrinsics.checkNotNull(context);
                            ArrayList locationItems = nuovoAppuntamentoFragment.getCollocazioni();
                            Intrinsics.checkNotNull(locationItems);
                            // The adapter is built over the fragment's placement list and stored
                            // before being set on the spinner, so the cache check above finds it
                            // next time.
                            nuovoAppuntamentoFragment.setAdapterCollocazione(new ArrayAdapter(context, R.layout.multiline_spinner_dropdown_item, locationItems));
                            AppuntamentoBinding appuntamentoBinding23 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding23);
                            ArrayAdapter locationAdapter = nuovoAppuntamentoFragment.getAdapterCollocazione();
                            appuntamentoBinding23.getSpinCollocazione().setAdapter(locationAdapter);
                            return;
                        }
                        return;
                    } else {
                        // On the placeholder point, the unit and placement spinners go back to
                        // index 0 and are disabled when they have items. getContatoreLuogo and the
                        // cached adapter stay, so picking the same point again does not rebuild.
                        AppuntamentoBinding appuntamentoBinding24 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding24);
                        if (appuntamentoBinding24.getSpinUnita().getCount() > 0) {
                            AppuntamentoBinding appuntamentoBinding25 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding25);
                            appuntamentoBinding25.getSpinUnita().setSelection(0);
                            AppuntamentoBinding appuntamentoBinding26 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding26);
                            appuntamentoBinding26.getSpinUnita().setEnabled(false);
                        }
                        AppuntamentoBinding appuntamentoBinding27 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding27);
                        if (appuntamentoBinding27.getSpinCollocazione().getCount() > 0) {
                            AppuntamentoBinding appuntamentoBinding28 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding28);
                            appuntamentoBinding28.getSpinCollocazione().setSelection(0);
                            AppuntamentoBinding appuntamentoBinding29 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding29);
                            appuntamentoBinding29.getSpinCollocazione().setEnabled(false);
                            return;
                        }
                        return;
                    }
                } else if (adapterView != null && adapterView.getId() == R.id.spin_collocazione) {
                    // A real placement enables the unit spinner. A rebuild happens when no unit
                    // adapter exists or the placement index changed, including after a new point
                    // set the counter to 0.
                    if (position > 0) {
                        AppuntamentoBinding appuntamentoBinding30 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding30);
                        appuntamentoBinding30.getSpinUnita().setClickable(true);
                        AppuntamentoBinding appuntamentoBinding32 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding32);
                        appuntamentoBinding32.getSpinUnita().setEnabled(true);
                        if (nuovoAppuntamentoFragment.getAdapterUnita() == null || nuovoAppuntamentoFragment.getContatoreAllegati() != position) {
                            nuovoAppuntamentoFragment.setContatoreAllegati(position);
                            nuovoAppuntamentoFragment.setUnitaList(new ArrayList<>());
                            // Units are the distinct descriptions of entries that match both the
                            // selected point and the selected placement text.
                            Iterator iterator = nuovoAppuntamentoFragment.getLuoghi().iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                PuntoIncontroAgenda puntoIncontroAgenda = (PuntoIncontroAgenda) next;
                                String denominazione = puntoIncontroAgenda.getDenominazione();
                                AppuntamentoBinding appuntamentoBinding33 = nuovoAppuntamentoFragment.binding;
                                Intrinsics.checkNotNull(appuntamentoBinding33);
                                if (Intrinsics.areEqual(denominazione, appuntamentoBinding33.getSpinPuntoIncontro().getSelectedItem().toString())) {
                                    String collocazione = puntoIncontroAgenda.getCollocazione();
                                    AppuntamentoBinding appuntamentoBinding34 = nuovoAppuntamentoFragment.binding;
                                    Intrinsics.checkNotNull(appuntamentoBinding34);
                                    if (Intrinsics.areEqual(collocazione, appuntamentoBinding34.getSpinCollocazione().getSelectedItem().toString())) {
                                        ArrayList currentUnits = nuovoAppuntamentoFragment.getUnitaList();
                                        Boolean contained = currentUnits != null ? Boolean.valueOf(currentUnits.contains(puntoIncontroAgenda.getDescrizione())) : null;
                                        Intrinsics.checkNotNull(contained);
                                        if (!contained.booleanValue()) {
                                            ArrayList unitsToFill = nuovoAppuntamentoFragment.getUnitaList();
                                            if (unitsToFill != null) {
                                                unitsToFill.add(puntoIncontroAgenda.getDescrizione());
                                            }
                                        }
                                    }
                                }
                            }
                            ArrayList units = nuovoAppuntamentoFragment.getUnitaList();
                            if (units != null) {
                                // The placeholder goes to index 0 only after the distinct
                                // descriptions have been collected.
                                units.add(0, "Selezione");
                            }
                            Context context = nuovoAppuntamentoFragment.getContext();
                            Intrinsics.checkNotNull(context);
                            ArrayList unitItems = nuovoAppuntamentoFragment.getUnitaList();
                            Intrinsics.checkNotNull(unitItems);
                            nuovoAppuntamentoFragment.setAdapterUnita(new ArrayAdapter(context, R.layout.multiline_spinner_dropdown_item, unitItems));
                            AppuntamentoBinding appuntamentoBinding35 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding35);
                            ArrayAdapter unitAdapter = nuovoAppuntamentoFragment.getAdapterUnita();
                            appuntamentoBinding35.getSpinUnita().setAdapter(unitAdapter);
                            return;
                        }
                        return;
                    }
                    // On the placeholder placement, the unit spinner is reset and disabled when it
                    // has items. The placement counter is not changed.
                    AppuntamentoBinding appuntamentoBinding36 = nuovoAppuntamentoFragment.binding;
                    Intrinsics.checkNotNull(appuntamentoBinding36);
                    if (appuntamentoBinding36.getSpinUnita().getCount() > 0) {
                        AppuntamentoBinding appuntamentoBinding37 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding37);
                        appuntamentoBinding37.getSpinUnita().setSelection(0);
                        AppuntamentoBinding appuntamentoBinding38 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding38);
                        appuntamentoBinding38.getSpinUnita().setEnabled(false);
                        return;
                    }
                    return;
                } else if (adapterView != null && adapterView.getId() == R.id.spin_unita) {
                    // On the unit placeholder, the unit counter is zeroed, so the next real unit
                    // pick always starts a request, even for the same unit as before. The date
                    // field is disabled and cleared.
                    if (position <= 0) {
                        nuovoAppuntamentoFragment.setContatoreUnita(0);
                        AppuntamentoBinding appuntamentoBinding39 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding39);
                        appuntamentoBinding39.getEditDataora().setEnabled(false);
                        AppuntamentoBinding appuntamentoBinding40 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding40);
                        appuntamentoBinding40.getEditDataora().setClickable(false);
                        AppuntamentoBinding appuntamentoBinding41 = nuovoAppuntamentoFragment.binding;
                        Intrinsics.checkNotNull(appuntamentoBinding41);
                        appuntamentoBinding41.getEditDataora().setText("");
                        return;
                    }
                    AppuntamentoBinding appuntamentoBinding42 = nuovoAppuntamentoFragment.binding;
                    Intrinsics.checkNotNull(appuntamentoBinding42);
                    appuntamentoBinding42.getEditDataora().setEnabled(true);
                    AppuntamentoBinding appuntamentoBinding43 = nuovoAppuntamentoFragment.binding;
                    Intrinsics.checkNotNull(appuntamentoBinding43);
                    appuntamentoBinding43.getEditDataora().setClickable(true);
                    // The lookup and the request happen only when the unit index changes; the date
                    // field is enabled either way.
                    if (position != nuovoAppuntamentoFragment.getContatoreUnita()) {
                        nuovoAppuntamentoFragment.setContatoreUnita(position);
                        // Every entry matching the point, placement and unit text overwrites
                        // valoreData with its tipo and valoreOra with its id, so the last match
                        // wins. With no match, the values from an earlier call are sent again.
                        Iterator iterator = nuovoAppuntamentoFragment.getLuoghi().iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                            PuntoIncontroAgenda puntoIncontroAgenda = (PuntoIncontroAgenda) next;
                            String denominazione = puntoIncontroAgenda.getDenominazione();
                            AppuntamentoBinding appuntamentoBinding44 = nuovoAppuntamentoFragment.binding;
                            Intrinsics.checkNotNull(appuntamentoBinding44);
                            if (Intrinsics.areEqual(denominazione, appuntamentoBinding44.getSpinPuntoIncontro().getSelectedItem().toString())) {
                                String collocazione = puntoIncontroAgenda.getCollocazione();
                                AppuntamentoBinding appuntamentoBinding45 = nuovoAppuntamentoFragment.binding;
                                Intrinsics.checkNotNull(appuntamentoBinding45);
                                if (Intrinsics.areEqual(collocazione, appuntamentoBinding45.getSpinCollocazione().getSelectedItem().toString())) {
                                    String descrizione = puntoIncontroAgenda.getDescrizione();
                                    AppuntamentoBinding appuntamentoBinding46 = nuovoAppuntamentoFragment.binding;
                                    Intrinsics.checkNotNull(appuntamentoBinding46);
                                    if (Intrinsics.areEqual(descrizione, appuntamentoBinding46.getSpinUnita().getSelectedItem().toString())) {
                                        nuovoAppuntamentoFragment.setValoreData(puntoIncontroAgenda.getTipo());
                                        nuovoAppuntamentoFragment.setValoreOra(puntoIncontroAgenda.getId());
                                    }
                                }
                            }
                        }
                        ArrayList params = new ArrayList();
                        params.add(nuovoAppuntamentoFragment.getValoreData());
                        params.add(nuovoAppuntamentoFragment.getValoreOra());
                        // The two stored values are sent in order with the value 7. The task is
                        // kept through setTaskCorrente.
                        nuovoAppuntamentoFragment.setTaskCorrente(new BackgroundTask(nuovoAppuntamentoFragment, params, 7).execute(new Unit[0]));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                // Unlike kinds 0 and 1, this branch requires both the adapter view and the row
                // view. Kotlin's parameter check throws when either is null.
                Intrinsics.checkNotNullParameter(adapterView, "arg0");
                Intrinsics.checkNotNullParameter(view, "arg1");
                int viewId = adapterView.getId();
                CassettoRicercaFragment cassettoRicercaFragment = (CassettoRicercaFragment) this.target;
                if (viewId == R.id.edit_CF_cassetto) {
                    // On the placeholder CF, the hint is restored, the stored position text is
                    // emptied and shown, the field is disabled and the filter flag is turned off.
                    // getSelectedPosition is not reset, so picking the same CF afterwards takes
                    // the repeat branch and only re-enables the field.
                    if (position <= 0) {
                        CassettoPositionBinding cassettoPositionBinding = cassettoRicercaFragment.getBinding();
                        Intrinsics.checkNotNull(cassettoPositionBinding);
                        cassettoPositionBinding.editPosCon.setHint(cassettoRicercaFragment.getResources().getString(R.string.seleziona_posizione));
                        cassettoRicercaFragment.setPosContr("");
                        CassettoPositionBinding cassettoPositionBinding2 = cassettoRicercaFragment.getBinding();
                        Intrinsics.checkNotNull(cassettoPositionBinding2);
                        cassettoPositionBinding2.editPosCon.setText(cassettoRicercaFragment.getPosContr());
                        CassettoPositionBinding cassettoPositionBinding3 = cassettoRicercaFragment.getBinding();
                        Intrinsics.checkNotNull(cassettoPositionBinding3);
                        cassettoPositionBinding3.editPosCon.setEnabled(false);
                        cassettoRicercaFragment.setPosFilterSet(false);
                        return;
                    } else if (position != cassettoRicercaFragment.getSelectedPosition()) {
                        cassettoRicercaFragment.setSelectedPosition(position);
                        // While the fragment is restoring, the stored position text survives this
                        // one reload. The flag is cleared after the task starts, so later changes
                        // clear the text.
                        if (!cassettoRicercaFragment.getRestoringPosition()) {
                            cassettoRicercaFragment.setPosContr("");
                        }
                        cassettoRicercaFragment.setPosFilterSet(false);
                        ArrayList positions = cassettoRicercaFragment.getCodiciFiscali();
                        String[] parts = null;
                        String entry;
                        String trimmed;
                        // The entry is trimmed with the same loop that treats codes up to 32 as
                        // blank. Example: "ABC-X" splits into ["ABC","X"], and the single
                        // parameter is "ABC".
                        if (positions != null && (entry = (String) positions.get(position)) != null) {
                            int end = entry.length() - 1;
                            boolean startFound = false;
                            int start = 0;
                            while (start <= end) {
                                boolean blank = Intrinsics.compare(entry.charAt(!startFound ? start : end), 32) <= 0;
                                if (startFound) {
                                    if (!blank) {
                                        break;
                                    }
                                    end--;
                                } else if (blank) {
                                    start++;
                                } else {
                                    startFound = true;
                                }
                            }
                            trimmed = entry.subSequence(start, end + 1).toString();
                        } else {
                            trimmed = null;
                        }
                        // splits the position on "-", dropping trailing empty parts
                        if (trimmed != null) {
                            Pattern pattern = Pattern.compile("-");
                            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                            StringsKt.requireNonNegativeLimit(0);
                            Matcher matcher = pattern.matcher(trimmed);
                            List splitList;
                            if (!matcher.find()) {
                                splitList = CollectionsKt.listOf(trimmed.toString());
                            } else {
                                ArrayList found = new ArrayList<>(10);
                                int last = 0;
                                do {
                                    found.add(trimmed.subSequence(last, matcher.start()).toString()); last = matcher.end();
                                } while (matcher.find());
                                found.add(trimmed.subSequence(last, trimmed.length()).toString());
                                splitList = found;
                            }
                            List nonEmptyParts;
                            dropTrailingEmpty: {
                                if (!splitList.isEmpty()) {
                                    ListIterator listIterator = splitList.listIterator(splitList.size());
                                    while (listIterator.hasPrevious()) {
                                        if (((String) listIterator.previous()).length() != 0) {
                                            nonEmptyParts = CollectionsKt.take((Iterable) splitList, listIterator.nextIndex() + 1);
                                            break dropTrailingEmpty;
                                        }
                                    }
                                }
                                nonEmptyParts = CollectionsKt.emptyList();
                            }
                            parts = (String[]) ((Collection) nonEmptyParts).toArray(new String[0]);
                        }
                        // A null list or entry leaves parts null, and this check throws. An entry
                        // made only of dashes gives an empty array, and parts[0] throws.
                        Intrinsics.checkNotNull(parts);
                        ArrayList params = new ArrayList();
                        // The first part is sent without a second trim, and the spinner index is
                        // not sent at all.
                        params.add(parts[0]);
                        // The two-argument BackgroundTask constructor is used here; the started
                        // task is kept through setLoadTask.
                        cassettoRicercaFragment.setLoadTask(new BackgroundTask(cassettoRicercaFragment, params).execute(new Unit[0]));
                        cassettoRicercaFragment.setRestoringPosition(false);
                        return;
                    } else {
                        // Picking the current CF again enables the position field and attaches a
                        // FilterClickListener with code 8.
                        CassettoPositionBinding cassettoPositionBinding4 = cassettoRicercaFragment.getBinding();
                        Intrinsics.checkNotNull(cassettoPositionBinding4);
                        cassettoPositionBinding4.editPosCon.setEnabled(true);
                        CassettoPositionBinding cassettoPositionBinding5 = cassettoRicercaFragment.getBinding();
                        Intrinsics.checkNotNull(cassettoPositionBinding5);
                        cassettoPositionBinding5.editPosCon.setOnClickListener(new FilterClickListener(cassettoRicercaFragment, 8));
                        return;
                    }
                } else if (adapterView.getId() == R.id.edit_ogg_1) {
                    // Every call for this spinner increments the counter, and nothing is done
                    // until the counter exceeds 1. So the first selection event delivered for this
                    // spinner, such as the one a Spinner reports for its initial item, is ignored.
                    // Example: the first call sets 1 and returns; the second sets 2 and is
                    // handled.
                    int selectionCount = cassettoRicercaFragment.getSubjectSelectionCount() + 1;
                    cassettoRicercaFragment.setSubjectSelectionCount(selectionCount);
                    if (selectionCount > 1) {
                        if (position > 0) {
                            CassettoPositionBinding cassettoPositionBinding6 = cassettoRicercaFragment.getBinding();
                            Intrinsics.checkNotNull(cassettoPositionBinding6);
                            cassettoPositionBinding6.editOgg2.setClickable(true);
                            // The edit_ogg2 adapter is rebuilt only for a new subject index; the
                            // same index keeps its adapter and selection.
                            if (position != cassettoRicercaFragment.getSelectedSubject()) {
                                cassettoRicercaFragment.setSelectedSubject(position);
                                CassettoPositionBinding cassettoPositionBinding8 = cassettoRicercaFragment.getBinding();
                                Intrinsics.checkNotNull(cassettoPositionBinding8);
                                // The companion helper builds the adapter from the fragment after
                                // the new subject index has been stored.
                                MultilineSpinnerAdapter multilineSpinnerAdapter = CassettoRicercaFragment.Companion.buildOggettiAdapter(cassettoRicercaFragment);
                                cassettoPositionBinding8.editOgg2.setAdapter(multilineSpinnerAdapter);
                                return;
                            }
                            return;
                        }
                        // On the placeholder subject, the second spinner stops taking taps, gets a
                        // rebuilt adapter and returns to index 0. getSelectedSubject is unchanged,
                        // so picking the same subject afterwards does not rebuild.
                        CassettoPositionBinding cassettoPositionBinding9 = cassettoRicercaFragment.getBinding();
                        Intrinsics.checkNotNull(cassettoPositionBinding9);
                        cassettoPositionBinding9.editOgg2.setClickable(false);
                        CassettoPositionBinding cassettoPositionBinding11 = cassettoRicercaFragment.getBinding();
                        Intrinsics.checkNotNull(cassettoPositionBinding11);
                        MultilineSpinnerAdapter subjectAdapter = CassettoRicercaFragment.Companion.buildOggettiAdapter(cassettoRicercaFragment);
                        cassettoPositionBinding11.editOgg2.setAdapter(subjectAdapter);
                        CassettoPositionBinding cassettoPositionBinding13 = cassettoRicercaFragment.getBinding();
                        Intrinsics.checkNotNull(cassettoPositionBinding13);
                        cassettoPositionBinding13.editOgg2.setSelection(0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 3:
                // -1 is AdapterView.INVALID_POSITION. Only real indices are forwarded, so the
                // popup's highlighted row follows the selection.
                if (position != -1) {
                    ((ListPopupWindow) this.target).setSelection(position);
                }
                return;
            default:
                // SearchView keeps its suggestion-row handler private; as that handler does, the
                // selected row's text is written into the query.
                SearchView searchView = (SearchView) this.target;
                // With no suggestions adapter or no cursor there is nothing to copy. If
                // moveToPosition fails, for an index out of range, the query is also left alone.
                android.database.Cursor cursor = searchView.getSuggestionsAdapter() != null ? searchView.getSuggestionsAdapter().getCursor() : null;
                if (cursor != null && cursor.moveToPosition(position)) {
                    // convertToString gives the text of the row under the cursor. Passing false
                    // sets the query without submitting it.
                    searchView.setQuery(searchView.getSuggestionsAdapter().convertToString(cursor), false);
                }
                return;
        }
    }

    /**
     * Called when the selection disappears, for example when the adapter becomes empty. No branch
     * changes any state. Kinds 0 to 2 only require a non-null view and throw otherwise; other
     * kinds do nothing.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapterView, "arg0");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adapterView, "arg0");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adapterView, "arg0");
                return;
            default:
                return;
        }
    }
}
