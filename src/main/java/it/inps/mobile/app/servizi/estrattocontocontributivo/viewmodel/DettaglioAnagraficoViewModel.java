/*
 * Builds a view model that starts loading as soon as it is constructed. The constructor validates
 * tempoMassimoFile, seeds detailState with an initial DettaglioAnagraficoState and captures
 * context info. It then launches DettaglioLoadTask with itself and the context.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import o.AppDefaults;
import o.Checks;
import o.ContextInfoProvider;
import o.DettaglioLoadTask;
import o.MutableValue;
import o.StateFactory;
import o.TaskParams;

public final class DettaglioAnagraficoViewModel extends CommonViewModel {
    public DettaglioAnagraficoViewModel(Context context, String tempoMassimoFile) {
        super();
        Checks.requireParam("tempoMassimoFile", tempoMassimoFile);
        this.maxFileTime = tempoMassimoFile;
        this.tag = "DettaglioAnagraficoViewModel";
        this.detailState = StateFactory.createMutableState(new DettaglioAnagraficoState(null, false, null, 7, null), AppDefaults.policy);
        this.contextInfo = ContextInfoProvider.getInfo(context);
        this.eccLabel = "Ecc";
        this.temp2Label = "Temp2";
        // Launched last, after every field is assigned, because the task receives this view model.
        new DettaglioLoadTask(this, context).execute(new TaskParams[0]);
    }

    public final String maxFileTime;
    public final MutableValue detailState;
    public final String contextInfo;
    public final String tag;
    public final String eccLabel;
    public final String temp2Label;

    public final DettaglioAnagraficoState getDetailState() {
        return (DettaglioAnagraficoState) this.detailState.getValue();
    }
}
