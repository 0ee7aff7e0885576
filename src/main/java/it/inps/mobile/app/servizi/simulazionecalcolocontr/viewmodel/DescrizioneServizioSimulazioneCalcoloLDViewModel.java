package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import o.PreferencesUtils;
import o.uM1;

public final class DescrizioneServizioSimulazioneCalcoloLDViewModel extends uM1 {
    public final SharedPreferences preferences;

    public DescrizioneServizioSimulazioneCalcoloLDViewModel(Context context) {
        // Preferences under the name "Impostazioni" are fetched once here and kept for the view
        // model's life.
        this.preferences = PreferencesUtils.getSharedPreferences(context, "Impostazioni");
    }
}
