/*
 * Seeds a state holder with a default ContattaciState, starts a background task and a coroutine on
 * the view-model scope, and then reads a stored cookie and five endpoint URLs. Each URL comes from
 * its own fresh read of the private file endpoint.properties. A failure or a missing key leaves
 * that URL as an empty string and does not fail construction. getState and setState read and
 * replace the whole value held in state.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import it.inps.mobile.app.home.viewmodel.ContattaciState;

import java.io.FileInputStream;
import java.util.Properties;

public final class ContattaciViewModel extends ViewModelResult {
    public final Context context;
    public final MutableState2 state;
    public final String cookie;
    public final String descrizioneServizioUrl;
    public final String richiesteUrl;
    public final String dettaglioRichiestaUrl;
    public final String dettaglioRichiestaAllegatiUrl;
    public final String informazioniPrivacyUrl;

    public ContattaciViewModel(Context context) {
        this.context = context;
        this.state = SignatureUtilsKt.createMutableState(new ContattaciState(false, null, false, null, null, false, false, null, 255, null), AlignmentCompanion.policy);
        // Both jobs are started before cookie and the URL fields below are assigned.
        new ServiceCallTask2(this).execute(new UnitValue[0]);
        CoroutineLauncher.launch(Coroutines2.viewModelScope(this), null, null, new SubmitCoroutine(this, null), 3);
        SharedPreferences sharedPreferences = PreferencesHelper.openPreferences(context, "Impostazioni");
        // The cookie is never null: an absent key gives the empty default, and the check below
        // maps a null result to empty as well.
        String string = sharedPreferences.getString("KEY_COOKIE", "");
        this.cookie = string == null ? "" : string;
        String descrizioneServizio;
        // The file is opened, loaded and closed for this one key. Try-with-resources closes the
        // stream even when load throws, and the outer catch then prints the error and continues.
        try {
            Properties properties = new Properties();
            try (FileInputStream fileInputStream = context.openFileInput("endpoint.properties")) {
                properties.load(fileInputStream);
            }
            String property = properties.getProperty("endpoint_inpsrisponde_descrizione_servizio");
            // getProperty returns null for a key absent from the file; it is stored as empty so
            // the field is never null.
            if (property == null) {
                property = "";
            }
            descrizioneServizio = property;
        } catch (Exception e) {
            e.printStackTrace();
            descrizioneServizio = "";
        }
        this.descrizioneServizioUrl = descrizioneServizio;
        String richieste;
        try {
            Properties properties2 = new Properties();
            try (FileInputStream fileInputStream2 = context.openFileInput("endpoint.properties")) {
                properties2.load(fileInputStream2);
            }
            String property2 = properties2.getProperty("endpoint_inpsrisponde_get_richieste_inpsrisponde_lineainps");
            if (property2 == null) {
                property2 = "";
            }
            richieste = property2;
        } catch (Exception e2) {
            e2.printStackTrace();
            richieste = "";
        }
        this.richiesteUrl = richieste;
        String dettaglioRichiesta;
        try {
            Properties properties3 = new Properties();
            try (FileInputStream fileInputStream3 = context.openFileInput("endpoint.properties")) {
                properties3.load(fileInputStream3);
            }
            String property3 = properties3.getProperty("endpoint_inpsrisponde_dettaglio_richiesta");
            if (property3 == null) {
                property3 = "";
            }
            dettaglioRichiesta = property3;
        } catch (Exception e3) {
            e3.printStackTrace();
            dettaglioRichiesta = "";
        }
        this.dettaglioRichiestaUrl = dettaglioRichiesta;
        String dettaglioRichiestaAllegati;
        try {
            Properties properties4 = new Properties();
            try (FileInputStream fileInputStream4 = context.openFileInput("endpoint.properties")) {
                properties4.load(fileInputStream4);
            }
            String property4 = properties4.getProperty("endpoint_inpsrisponde_dettaglio_richiesta_linea_inps_con_allegati");
            if (property4 == null) {
                property4 = "";
            }
            dettaglioRichiestaAllegati = property4;
        } catch (Exception e4) {
            e4.printStackTrace();
            dettaglioRichiestaAllegati = "";
        }
        this.dettaglioRichiestaAllegatiUrl = dettaglioRichiestaAllegati;
        // Initialized to empty up front, so a failure in this block leaves it empty without an
        // assignment in the catch, the same result as the other four blocks.
        String informazioniPrivacy = "";
        try {
            Properties properties5 = new Properties();
            try (FileInputStream fileInputStream5 = context.openFileInput("endpoint.properties")) {
                properties5.load(fileInputStream5);
            }
            String property5 = properties5.getProperty("endpoint_inpsrisponde_informazioni_privacy");
            if (property5 == null) {
                property5 = "";
            }
            informazioniPrivacy = property5;
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        this.informazioniPrivacyUrl = informazioniPrivacy;
    }

    /**
     * Casts the holder's current value, which the constructor seeded with a default
     * ContattaciState.
     */
    public final ContattaciState getState() {
        return (ContattaciState) this.state.getValue();
    }

    public final void setState(ContattaciState contattaciState) {
        this.state.setValue(contattaciState);
    }
}
