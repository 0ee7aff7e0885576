package app.core;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views two fragments keep between onCreateView and onDestroyView, filled in by hand after
 * each required view was found: the reply form of the contribution drawer
 * ({@link CassettoRispondiFragment}, kind 0) and the payment outcome of the instalment payments
 * ({@link PagamentoResultFragment}, kind 0). Fields a fragment does not fill stay null.
 */
public final class CassettoBinding {
    public final int kind;

    // CassettoRispondiFragment: send and clear buttons, the three attachment slots with their
    // size labels, the subject fields, the note and the request text.
    public Button invia;
    public Button cancellaDati;
    public EditText editAll1;
    public EditText editAll2;
    public EditText editAll3;
    public EditText editNoteOgg;
    public AppCompatTextView editOgg1;
    public AppCompatTextView editOgg2;
    public EditText editRichiesta;
    public AppCompatTextView txAll1;
    public AppCompatTextView txAll2;
    public AppCompatTextView txAll3;

    // PagamentoResultFragment: the three buttons, the instalment rows' container and the outcome
    // texts.
    public Button buttonEsci;
    public Button buttonNuovo;
    public Button buttonScaricaRicevuta;
    public LinearLayout container;
    public AppCompatTextView txAfavoredi;
    public AppCompatTextView txCodicetransazione;
    public AppCompatTextView txCommissioni;
    public AppCompatTextView txDatapagamento;
    public AppCompatTextView txImportoversato;
    public AppCompatTextView txTitletable;
    public AppCompatTextView txTotale;
    public AppCompatTextView txTotalecomplessivo;

    public CassettoBinding(int kind) {
        this.kind = kind;
    }
}
