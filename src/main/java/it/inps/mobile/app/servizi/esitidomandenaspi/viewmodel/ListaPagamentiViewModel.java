/*
 * Starts loading data for the application passed to the screen, using the same steps as the detail
 * and calculation view models. The constructor stores the service parameters, gets the device
 * token and reads cache_live_Giornaliera from endpoint.properties. It then takes the DomandaVO
 * stored under "domanda" in the SavedStateHandle and starts DomandaNaspiTask with its protocollo.
 * The task receives this instance, whose cacheKey and ListaPagamentiState flow set it apart from
 * the other two.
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

public final class ListaPagamentiViewModel extends CommonViewModel {


    public final String appName;
    public final String appVersion;
    public final String urlToService;
    public final String nomeServizio;
    public final String nomeMetodo;
    public final String tag;
    /**
     * Mutable source of the screen state; state is its read-only view for observers.
     */
    public final MutableStateFlow<ListaPagamentiState> uiState;
    public final StateFlow<ListaPagamentiState> state;
    public final String deviceToken;
    public final String cacheLiveGiornaliera;
    public final String cacheKey;
    public final String cacheGroup;
    public int counter;


    public ListaPagamentiViewModel(Context context, String appName, String appVersion, String urlToService, String nomeServizio, String nomeMetodo, SavedStateHandle savedStateHandle) {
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
        this.tag = "ListaPagamentiViewModel";
        this.uiState = StateFlowKt.MutableStateFlow(new ListaPagamentiState());
        this.state = FlowKt.asStateFlow(this.uiState);
        String deviceToken = DeviceInfo.getDeviceToken(context);
        this.deviceToken = deviceToken;
        String string;

        // try-with-resources closes the stream whether or not loading succeeds; a missing file
        // throws into the catch.
        try (FileInputStream openFileInput = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(openFileInput);
            String property = properties.getProperty("cache_live_Giornaliera");
            // A missing key gives "", so cacheLiveGiornaliera is never null.
            string = property == null ? "" : property;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure leaves the setting as "" rather than unassigned.
            string = "";
        }
        this.cacheLiveGiornaliera = string;
        this.cacheKey = "ListaPagamentiNASPI";
        this.cacheGroup = "EsitoDomandeNaspi";

        // Returns null when nothing is stored under "domanda"; a value of another type fails the
        // cast.
        DomandaVO domandaVO = (DomandaVO) savedStateHandle.get("domanda");
        String protocollo = domandaVO != null ? domandaVO.getProtocollo() : null;
        // For example, no entry, or an entry whose protocollo is null, passes "" to the task.
        if (protocollo == null) {
            protocollo = "";
        }
        // Runs after all final fields are assigned, because the task gets this instance.
        new DomandaNaspiTask(this, context, protocollo).execute(new Void[0]);

    }


}
