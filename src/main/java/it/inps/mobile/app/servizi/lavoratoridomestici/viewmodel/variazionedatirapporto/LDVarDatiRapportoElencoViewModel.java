/*
 * Holds call parameters and keeps screen state in a Compose MutableState seeded with an empty
 * LDVarDatiRapportoElencoState, and starts a LoadTask as soon as it is constructed. All eight
 * string parameters are null-checked before any field is assigned; context and authToken are not
 * checked.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;
import o.BaseViewModel;
import o.LoadTask;

@SuppressLint("StaticFieldLeak")
public final class LDVarDatiRapportoElencoViewModel extends BaseViewModel {
    public final Context context;
    public final MutableState stateFlow;
    public final String sgwUrl;
    public final String service;
    public final String authToken;
    public final String logTag;
    public final String method;
    public final String appVersion;
    /**
     * Starts at 0 by Java default, and nothing here changes it.
     */
    public int retryCount;

    public LDVarDatiRapportoElencoViewModel(
            final Context context,
            final String authToken,
            final String urlSgw,
            final String appVersion,
            final String service,
            final String metodo,
            final String metodoUpdateQuestionario,
            final String metodoUpdateRappLavSede,
            final String metodoUpdateAltriDati,
            final String metodoUpdateRecMav) {
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        Intrinsics.checkNotNullParameter(metodoUpdateQuestionario, "metodoUpdateQuestionario");
        Intrinsics.checkNotNullParameter(metodoUpdateRappLavSede, "metodoUpdateRappLavSede");
        Intrinsics.checkNotNullParameter(metodoUpdateAltriDati, "metodoUpdateAltriDati");
        Intrinsics.checkNotNullParameter(metodoUpdateRecMav, "metodoUpdateRecMav");
        
        this.context = context;
        this.authToken = authToken;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.method = metodo;
        // Structural equality: setting a state equal to the current one signals no change.
        this.stateFlow = SnapshotStateKt.mutableStateOf(new LDVarDatiRapportoElencoState(), SnapshotStateKt.structuralEqualityPolicy());
        this.logTag = "LavoratoriDomesticiCessazioneElencoStateViewModel";
        
        // Runs after stateFlow is assigned, so the task receives a fully built view model.
        new LoadTask(this, context).execute(new Void[0]);
    }
    
    /**
     * The cast holds as long as values only enter through setState.
     */
    public final LDVarDatiRapportoElencoState getState() {
        return (LDVarDatiRapportoElencoState) this.stateFlow.getValue();
    }
    
    /**
     * Replaces the whole state; pass a new instance, because re-setting a mutated current object
     * compares equal to itself and is ignored.
     */
    public final void setState(LDVarDatiRapportoElencoState state) {
        this.stateFlow.setValue(state);
    }
}
