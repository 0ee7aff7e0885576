/*
 * Item listener shared by two spinners of a LavoroDomesticoRicercaFragment. Kind 0 stores the text
 * of the item selected in trimestreSpinner through setTrimestre, and any other kind stores the
 * item selected in annoSpinner through setAnno. Both read the value from the fragment's binding
 * rather than from the AdapterView argument. Losing a selection calls empty helpers, so the
 * fragment keeps the last value it stored.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final LavoroDomesticoRicercaFragment owner;

    public SpinnerSelectionListener2(LavoroDomesticoRicercaFragment lavoroDomesticoRicercaFragment, int i) {
        this.kind = i;
        this.owner = lavoroDomesticoRicercaFragment;
    }

    private final void ignoreFirstSelection(AdapterView adapterView) {
    }

    private final void ignoreSecondSelection(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        LavoroDomesticoRicercaFragment lavoroDomesticoRicercaFragment = this.owner;
        // The position and id arguments are ignored; the value comes from the spinner's selected
        // item, converted with toString.
        switch (this.kind) {
            case 0:
                it.inps.mobile.app.servizi.activity.databinding.PagamentiLdRicercaperiodoBinding calendarBinding = lavoroDomesticoRicercaFragment.getBinding();
                // Throws if the fragment returns no binding.
                Intrinsics.checkNotNull(calendarBinding);
                lavoroDomesticoRicercaFragment.setTrimestre(calendarBinding.trimestreSpinner.getSelectedItem().toString());
                return;
            default:
                it.inps.mobile.app.servizi.activity.databinding.PagamentiLdRicercaperiodoBinding binding = lavoroDomesticoRicercaFragment.getBinding();
                Intrinsics.checkNotNull(binding);
                lavoroDomesticoRicercaFragment.setAnno(binding.annoSpinner.getSelectedItem().toString());
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // Both branches call helpers with empty bodies, so this callback has no effect.
        switch (this.kind) {
            case 0:
                ignoreFirstSelection(adapterView);
                return;
            default:
                ignoreSecondSelection(adapterView);
                return;
        }
    }
}
