/*
 * View model that fetches the "Impostazioni" shared preferences once at construction and keeps a
 * Job slot that starts as null.
 */
package it.inps.mobile.app.servizi.obism.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.PreferencesHelper;
import kotlinx.coroutines.Job;
import o.BaseViewModel;

public final class DescrizioneServizioObismViewModel extends BaseViewModel {
    public final SharedPreferences preferences;
    public Job pendingAction;

    public DescrizioneServizioObismViewModel(Context context) {
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
    }
}
