/*
 * Holds the family area's screen state in a state flow and starts two background loads from the
 * constructor. Each task is given the view model itself; the static setState replaces the flow's
 * value and getState reads the current one. The context, endpoint and app version are public
 * fields, all assigned before the tasks start.
 */
package it.inps.mobile.app.home.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import shared.LoadFamigliaDataTask;
import shared.LoadFamigliaServicesTask;

public final class AreaFamigliaViewModel extends ViewModel {

    public final String appVersion;

    public final Context context;

    public final MutableStateFlow state;

    public final String tag;

    public final String urlSgw;

    public AreaFamigliaViewModel(Context context, String urlSgw, String appVersion) {
        super();
        // Only the app version is checked; a null value throws before any field is set or any task
        // starts.
        Intrinsics.checkNotNullParameter(appVersion, "versioneApp");
        this.context = context;
        this.urlSgw = urlSgw;
        this.appVersion = appVersion;
        this.tag = "AreaFamigliaViewModel";
        this.state = StateFlowKt.MutableStateFlow(new AreaFamigliaState());
        // Started last, after every field and the state flow exist, because each task receives
        // this view model.
        new LoadFamigliaDataTask(this).execute(new Void[0]);
        new LoadFamigliaServicesTask(this).execute(new Void[0]);
    }

    /**
     * Static and taking the view model as an argument; setting the value notifies the flow's
     * collectors.
     */
    public static final void setState(AreaFamigliaViewModel areaFamigliaViewModel, AreaFamigliaState areaFamigliaState) {
        areaFamigliaViewModel.state.setValue(areaFamigliaState);
    }

    public final AreaFamigliaState getState() {
        return (AreaFamigliaState) this.state.getValue();
    }
}
