package it.inps.mobile.app.home.viewmodel;

import android.content.Context;

import shared.BaseViewModel;
import shared.DefaultDispatcher;
import shared.LoadFamigliaDataTask;
import shared.LoadFamigliaServicesTask;
import shared.RuntimeChecks;
import shared.StateHolder;
import shared.StateUtils;
import shared.TaskParams;

public final class AreaFamigliaViewModel extends BaseViewModel {

    public final String appVersion;

    public final Context context;

    public final StateHolder state;

    public final String tag;

    public final String urlSgw;

    public AreaFamigliaViewModel(Context context, String urlSgw, String appVersion) {
        super();
        // Only appVersion is checked, and a failure reports it as "versioneApp". Context and
        // urlSgw may be null.
        RuntimeChecks.checkNotNullParameter("versioneApp", appVersion);
        this.context = context;
        this.urlSgw = urlSgw;
        this.appVersion = appVersion;
        this.tag = "AreaFamigliaViewModel";
        // State must exist before the tasks below start, because they receive this view model.
        this.state = StateUtils.createStateFlow(new AreaFamigliaState(null, false, false, null, null, 31, null), DefaultDispatcher.DEFAULT);
        new LoadFamigliaDataTask(this).execute(new TaskParams[0]);
        new LoadFamigliaServicesTask(this).execute(new TaskParams[0]);
    }

    /**
     * Static so tasks can replace the whole state from outside the instance.
     */
    public static final void setState(AreaFamigliaViewModel areaFamigliaViewModel, AreaFamigliaState areaFamigliaState) {
        areaFamigliaViewModel.state.setValue(areaFamigliaState);
    }

    public final AreaFamigliaState getState() {
        return (AreaFamigliaState) this.state.getValue();
    }
}
