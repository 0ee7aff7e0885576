/*
 * AndroidViewModel holding request parameters and screen state. The constructor stores the session
 * key, gateway URL, service names and method, loads step labels from a string-array resource, and
 * starts a ServiceCallTask at once, so the call begins as soon as the model exists. Screen state
 * lives in a MutableState, read and written through getState and setState.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoState;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.AndroidViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class WebCrmViewModel extends AndroidViewModel {
    public final String className;
    public boolean isLoading;
    public final String methodName;
    public final String platform;
    public final String serviceName;
    public final String serviceNoAuthName;
    public final String sessionKey;
    public final String sgwUrl;
    public final List steps;
    public final MutableState state;

    public WebCrmViewModel(Context context, String sessionKey, String urlSgw, String servizio, String servizioNoAuth, String metodo) {
        // The context is cast to Application, so any other Context type throws ClassCastException
        // here, before the null checks below run.
        super((Application) context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(servizio, "servizio");
        Intrinsics.checkNotNullParameter(servizioNoAuth, "servizioNoAuth");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        // sessionKey alone is not null-checked, so it may be stored as null.
        this.sessionKey = sessionKey;
        this.sgwUrl = urlSgw;
        this.serviceName = servizio;
        this.serviceNoAuthName = servizioNoAuth;
        this.methodName = metodo;
        this.className = WebCrmViewModel.class.getSimpleName();
        this.platform = "android";
        String[] stringArray = context.getResources().getStringArray(R.array.webcrm_steps);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        this.steps = ArraysKt.toList(stringArray);
        // Structural equality means that setState with a value equal to the current one is not
        // treated as a change.
        this.state = SnapshotStateKt.mutableStateOf(new NuovaRichiestaArgomentoState(), SnapshotStateKt.structuralEqualityPolicy());
        // isLoading has not been assigned yet, so the task always receives false.
        new ServiceCallTask(this, this.isLoading).execute(new Unit[0]);
    }

    public final NuovaRichiestaArgomentoState getState() {
        return (NuovaRichiestaArgomentoState) this.state.getValue();
    }

    public final void setState(NuovaRichiestaArgomentoState nuovaRichiestaArgomentoState) {
        this.state.setValue(nuovaRichiestaArgomentoState);
    }
}
