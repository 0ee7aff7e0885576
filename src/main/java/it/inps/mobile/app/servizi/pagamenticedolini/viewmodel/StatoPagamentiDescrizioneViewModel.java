/*
 * ViewModel that, on construction, opens the "Impostazioni" shared preferences through
 * PreferencesHelper and keeps only that handle; it holds no other state.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.PreferencesHelper;
import o.BaseViewModel;

@SuppressLint({"StaticFieldLeak"})
public final class StatoPagamentiDescrizioneViewModel extends BaseViewModel
{
    public final SharedPreferences preferences;
    
    public StatoPagamentiDescrizioneViewModel(final Context context) {
        super();
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
    }
}
