/*
 * Starts loading data for one application, following the same constructor path as the detail and
 * payment view models. Service parameters and the device token are stored first. Next,
 * cache_live_Giornaliera is read from endpoint.properties, falling back to "" on any failure.
 * Last, the protocollo of the DomandaVO under "domanda" in the SavedStateHandle is passed with
 * this instance to DomandaNaspiTask. The screen observes state, which wraps uiState read-only.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;
import it.inps.mobile.app.servizi.esitidomandenaspi.model.DomandaVO;

import java.io.FileInputStream;
import java.util.Properties;

import common.DeviceInfo;
import common.DomandaNaspiTask;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.SavedStateHandle;

public final class ProspettoCalcoloViewModel extends CommonViewModel {


    public final String appName;
    public final String appVersion;
    public final String urlToService;
    public final String nomeServizio;
    public final String nomeMetodo;
    public final String tag;
    public final MutableStateFlow<ProspettoCalcoloState> uiState;
    /**
     * Observers read this view; only code holding uiState can emit new ProspettoCalcoloState
     * values.
     */
    public final StateFlow<ProspettoCalcoloState> state;
    public final String deviceToken;
    public final String cacheLiveGiornaliera;
    public final String cacheKey;
    public final String cacheGroup;
    public int counter;


    public ProspettoCalcoloViewModel(Context context, String appName, String appVersion, String urlToService, String nomeServizio, String nomeMetodo, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(urlToService, "urlToService");
        Intrinsics.checkNotNullParameter(nomeServizio, "nomeServizio");
        Intrinsics.checkNotNullParameter(nomeMetodo, "nomeMetodo");
        this.appName = appName;
        this.appVersion = appVersion;
        this.urlToService = urlToService;
        this.nomeServizio = nomeServizio;
        this.nomeMetodo = nomeMetodo;
        this.tag = "ProspettoCalcoloViewModel";
        this.uiState = StateFlowKt.MutableStateFlow(new ProspettoCalcoloState());
        this.state = FlowKt.asStateFlow(this.uiState);
        String deviceToken = DeviceInfo.getDeviceToken(context);
        this.deviceToken = deviceToken;
        String string;

        // The stream closes automatically on both success and failure; a missing file throws
        // FileNotFoundException into the catch.
        try (FileInputStream openFileInput = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(openFileInput);
            String property = properties.getProperty("cache_live_Giornaliera");
            // A file lacking the key yields "", so the field is never null.
            string = property == null ? "" : property;
        } catch (Exception e) {
            e.printStackTrace();
            // Any load error also falls back to "".
            string = "";
        }
        this.cacheLiveGiornaliera = string;
        this.cacheKey = "ProspettoDiCalcoloNASPI";
        this.cacheGroup = "EsitoDomandeNaspi";

        // Null when no "domanda" entry exists; another stored type would throw ClassCastException.
        DomandaVO domandaVO = (DomandaVO) savedStateHandle.get("domanda");
        String protocollo = domandaVO != null ? domandaVO.getProtocollo() : null;
        // An absent application or null protocollo becomes "", so DomandaNaspiTask never receives
        // null.
        if (protocollo == null) {
            protocollo = "";
        }
        // Started last, once every final field is set, since the task is handed this instance.
        new DomandaNaspiTask(this, context, protocollo).execute(new Void[0]);

    }


}
