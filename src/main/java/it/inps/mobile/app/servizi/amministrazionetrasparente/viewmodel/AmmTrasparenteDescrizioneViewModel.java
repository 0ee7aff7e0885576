/*
 * Keeps Compose snapshot state for a service description screen and starts LoadServiceTask from
 * the constructor, passing itself and the context. The endpoint, the service and method names, the
 * app version and the "Impostazioni" preferences are all assigned before the task starts. Results
 * are set through setState, and reads of getState see the current snapshot. retryCount starts at 0
 * and task starts null; the constructor changes neither.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;
import app.core.PreferencesHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AmmTrasparenteDescrizioneViewModel extends CommonViewModel {

    public final String appVersion;

    public final MutableState state;

    public final String tag;
    public AmmTrasparenteTask task;

    public final String urlSgw;
    public int retryCount;

    public final SharedPreferences preferences;

    public final String metodo;

    public final String servizio;

    public final String servizioName;

    public AmmTrasparenteDescrizioneViewModel(Context context, String servizioName, String appVersion, String urlSgw, String servizio, String metodo) {
        super();
        // These checks throw on null before any field is assigned or the task starts; servizioName
        // and context are not checked.
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(servizio, "servizio");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        this.servizioName = servizioName;
        this.appVersion = appVersion;
        this.urlSgw = urlSgw;
        this.servizio = servizio;
        this.metodo = metodo;
        this.tag = "AmmTrasparenteDescrizioneViewModel";
        // With structural equality, setting a state equal to the current one by equals does not
        // notify observers.
        this.state = SnapshotStateKt.mutableStateOf(new AmmTrasparenteDescrizioneState(), SnapshotStateKt.structuralEqualityPolicy());
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
        // Comes last so that every field, state and preferences included, is set before the task
        // gets this view model.
        new LoadServiceTask(this, context).execute();
    }

    public final AmmTrasparenteDescrizioneState getState() {
        return (AmmTrasparenteDescrizioneState) this.state.getValue();
    }

    public final void setState(AmmTrasparenteDescrizioneState ammTrasparenteDescrizioneState) {
        this.state.setValue(ammTrasparenteDescrizioneState);
    }
}
