package app.core;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The views of the contribution drawer's search form (layout cass_previ_ricerca) that
 * {@link CassettoRicercaFragment} keeps between onCreateView and onDestroyView, in the order its
 * constructor takes them: the opening and update date ranges (text views that open the date picker), the three buttons, the fiscal-code,
 * sender, subject and state spinners and the contribution position field.
 */
public final class CassettoPositionBinding {
    public final LinearLayout root;
    /** "To" of the opening date. */
    public final AppCompatTextView al1;
    /** "To" of the update date. */
    public final AppCompatTextView al2;
    public final Button btnCerca;
    public final Button btnImposta;
    public final Button btnRimuovi;
    /** "From" of the opening date. */
    public final AppCompatTextView dal1;
    /** "From" of the update date. */
    public final AppCompatTextView dal2;
    public final Spinner editCFCassetto;
    public final Spinner editMittente;
    public final Spinner editOgg1;
    public final Spinner editOgg2;
    public final EditText editPosCon;
    public final Spinner editStatoRichiesta;

    public CassettoPositionBinding(LinearLayout root, AppCompatTextView al1, AppCompatTextView al2, Button btnCerca, Button btnImposta, Button btnRimuovi,
                                   AppCompatTextView dal1, AppCompatTextView dal2, Spinner editCFCassetto, Spinner editMittente, Spinner editOgg1,
                                   Spinner editOgg2, EditText editPosCon, Spinner editStatoRichiesta) {
        this.root = root;
        this.al1 = al1;
        this.al2 = al2;
        this.btnCerca = btnCerca;
        this.btnImposta = btnImposta;
        this.btnRimuovi = btnRimuovi;
        this.dal1 = dal1;
        this.dal2 = dal2;
        this.editCFCassetto = editCFCassetto;
        this.editMittente = editMittente;
        this.editOgg1 = editOgg1;
        this.editOgg2 = editOgg2;
        this.editPosCon = editPosCon;
        this.editStatoRichiesta = editStatoRichiesta;
    }
}
