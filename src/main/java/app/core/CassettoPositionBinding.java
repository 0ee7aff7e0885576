package app.core;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * The views of the contribution drawer's search form (layout cass_previ_ricerca) that
 * {@link CassettoRicercaFragment} keeps between onCreateView and onDestroyView, in the order its
 * constructor takes them: the opening and update date ranges, the three buttons, the fiscal-code,
 * sender, subject and state spinners and the contribution position field.
 */
public final class CassettoPositionBinding {
    public final LinearLayout root;
    /** "To" of the opening date. */
    public final EditText al1;
    /** "To" of the update date. */
    public final EditText al2;
    public final Button btnCerca;
    public final Button btnImposta;
    public final Button btnRimuovi;
    /** "From" of the opening date. */
    public final EditText dal1;
    /** "From" of the update date. */
    public final EditText dal2;
    public final Spinner editCFCassetto;
    public final Spinner editMittente;
    public final Spinner editOgg1;
    public final Spinner editOgg2;
    public final EditText editPosCon;
    public final Spinner editStatoRichiesta;

    public CassettoPositionBinding(LinearLayout root, EditText al1, EditText al2, Button btnCerca, Button btnImposta, Button btnRimuovi,
                                   EditText dal1, EditText dal2, Spinner editCFCassetto, Spinner editMittente, Spinner editOgg1,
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
