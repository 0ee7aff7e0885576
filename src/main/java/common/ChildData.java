package common;

import androidx.annotation.Keep;

/**
 * One row of a group of an accepted farm-worker unemployment application's detail: an optional
 * heading, a label and its value; the last row of a block is marked ultimo, and the totals row can
 * ask to show the recoveries (allegati) and residual debts (ricevute) buttons.
 */
@Keep
public class ChildData {
    private String titolo;
    private String sottotitolo;
    private String valore;
    private boolean ultimo;
    private boolean allegati;
    private boolean ricevute;
    private boolean errore;
    private boolean avviso;

    public String getTitolo() { return titolo; }
    public void setTitolo(String titolo) { this.titolo = titolo; }
    public String getSottotitolo() { return sottotitolo; }
    public void setSottotitolo(String sottotitolo) { this.sottotitolo = sottotitolo; }
    public String getValore() { return valore; }
    public void setValore(String valore) { this.valore = valore; }
    public boolean getUltimo() { return ultimo; }
    public void setUltimo(boolean ultimo) { this.ultimo = ultimo; }
    public void mostraAllegati() { allegati = true; }
    public void mostraRicevute() { ricevute = true; }
    public boolean isAllegati() { return allegati; }
    public boolean isRicevute() { return ricevute; }
    /** Whether the row reports an error (a value the backend marked wrong). */
    public boolean isErrore() { return errore; }
    /** Whether the row carries a warning. */
    public boolean isAvviso() { return avviso; }
}
