/*
 * Holds the SharedPreferences that PreferencesHelper returns for the "Impostazioni" name, fetched
 * once when the ViewModel is built.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import app.core.PreferencesHelper;

/**
 * Silences the lint warning about Android context-related objects held in ViewModel fields.
 */
@SuppressLint("StaticFieldLeak")
public final class RedditoCittadinanzaDescrizioneViewModel extends ViewModel {
    public final SharedPreferences preferences;

    public RedditoCittadinanzaDescrizioneViewModel(Context context) {
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
    }
}
