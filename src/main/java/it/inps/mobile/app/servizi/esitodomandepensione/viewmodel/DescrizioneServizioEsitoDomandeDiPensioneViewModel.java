package it.inps.mobile.app.servizi.esitodomandepensione.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import o.BaseViewModel;
import o.PreferencesHelper;

public final class DescrizioneServizioEsitoDomandeDiPensioneViewModel extends BaseViewModel {
    public DescrizioneServizioEsitoDomandeDiPensioneViewModel(Context context) {
        // The "Impostazioni" preferences are looked up once, at construction, and the field is
        // never reassigned.
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
    }

    public final SharedPreferences preferences;
}
