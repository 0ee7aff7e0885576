/*
 * Holds the SharedPreferences named "Impostazioni", looked up once through PreferencesHelper when
 * the view model is created.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.PreferencesHelper;
import androidx.lifecycle.ViewModel;

public final class DescrizioneServizioSimulazioneCalcoloLDViewModel extends ViewModel {
    public final SharedPreferences preferences;

    public DescrizioneServizioSimulazioneCalcoloLDViewModel(Context context) {
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
    }
}
