/*
 * Builds the request context for one application and starts loading its detail at construction.
 * The constructor stores the service parameters and gets the device token. It then reads
 * cache_live_Giornaliera from endpoint.properties and takes the DomandaVO stored under "domanda"
 * in the SavedStateHandle. Finally it starts DomandaNaspiTask with this instance and that
 * application's protocollo. The screen observes state, a read-only view of uiState.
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

public final class DettaglioDomandaViewModel extends CommonViewModel {


    public final String appName;
    public final String appVersion;
    public final String urlToService;
    public final String nomeServizio;
    public final String nomeMetodo;
    public final String tag;
    public final MutableStateFlow<DettaglioDomandaState> uiState;
    /**
     * Read-only view of uiState handed to observers, so they cannot emit values themselves.
     */
    public final StateFlow<DettaglioDomandaState> state;
    public final String deviceToken;
    public final String cacheLiveGiornaliera;
    public final String cacheKey;
    public final String cacheGroup;
    public int counter;


    public DettaglioDomandaViewModel(Context context, String appName,String appVersion, String urlToService, String nomeServizio, String nomeMetodo, SavedStateHandle savedStateHandle) {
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
        this.tag = "DettaglioDomandaViewModel";
        this.uiState = StateFlowKt.MutableStateFlow(new DettaglioDomandaState());
        this.state = FlowKt.asStateFlow(this.uiState);
        String deviceToken = DeviceInfo.getDeviceToken(context);
            this.deviceToken = deviceToken;
        String string;

        // try-with-resources closes the file even when loading fails. A missing file or unreadable
        // content lands in the catch and leaves the setting empty.
        try (FileInputStream openFileInput = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(openFileInput);
            String property = properties.getProperty("cache_live_Giornaliera");
            // A file without the key also yields "", so cacheLiveGiornaliera is never null.
            string = property == null ? "" : property;
        } catch (Exception e) {
            e.printStackTrace();
            string = "";
        }
        this.cacheLiveGiornaliera = string;
        this.cacheKey = "DettaglioNASPI_";
        // The group string is shared with the other view models in this document, while the key
        // differs per screen.
        this.cacheGroup = "EsitoDomandeNaspi";

        // An absent entry gives null; an entry of another type would throw ClassCastException
        // here.
        DomandaVO domandaVO = (DomandaVO) savedStateHandle.get("domanda");
        String protocollo = domandaVO != null ? domandaVO.getProtocollo() : null;
        // A missing application or a missing protocollo both become "", so the task always
        // receives a non-null value.
        if (protocollo == null) {
            protocollo = "";
        }
        // Started last, so the task sees every field of this instance already assigned.
        new DomandaNaspiTask(this, context, protocollo).execute(new Void[0]);

    }


}
