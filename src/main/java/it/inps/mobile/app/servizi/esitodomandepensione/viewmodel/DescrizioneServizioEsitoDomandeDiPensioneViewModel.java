/*
 * Opens the SharedPreferences file named "Impostazioni" once, at construction, through
 * PreferencesHelper, and exposes it as a final public field for callers to read or edit.
 */
package it.inps.mobile.app.servizi.esitodomandepensione.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import app.core.PreferencesHelper;

public final class DescrizioneServizioEsitoDomandeDiPensioneViewModel extends ViewModel {
    public DescrizioneServizioEsitoDomandeDiPensioneViewModel(Context context) {
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
    }

    public final SharedPreferences preferences;
}
