/*
 * Builds the request context for a list of applications and starts loading it at construction. The
 * constructor stores the service parameters, gets the device token and reads the
 * cache_live_Giornaliera entry from endpoint.properties. It then starts ElencoDomandeInfoTask and
 * ElencoDomandeListTask in that order, each given this instance and the context. The screen
 * observes state, a read-only view of uiState. Unlike the other view models here, it needs no
 * SavedStateHandle or selected application.
 */
package it.inps.mobile.app.servizi.esitidomandenaspi.viewmodel;

import android.content.Context;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import java.io.FileInputStream;
import java.util.Properties;

import common.DeviceInfo;
import common.ElencoDomandeInfoTask;
import common.ElencoDomandeListTask;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ElencoDomandeViewModel extends CommonViewModel {


    public final String appName;
    public final String appVersion;
    public final String urlToService;
    public final String nomeServizio;
    public final String nomeMetodo;
    public final String nomeMetodoDescrizioneServizio;
    public final String tag;
    public final MutableStateFlow<ElencoDomandeState> uiState;
    /**
     * Exposed read-only through asStateFlow; writes go through uiState.
     */
    public final StateFlow<ElencoDomandeState> state;
    public final String deviceToken;
    public final String cacheLiveGiornaliera;
    public final String cacheKey;
    public final String cacheGroup;
    public int counter;


    public ElencoDomandeViewModel(Context context, String appName, String appVersion, String urlToService, String nomeServizio, String nomeMetodo, String nomeMetodoDescrizioneServizio) {
        super();
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(urlToService, "urlToService");
        Intrinsics.checkNotNullParameter(nomeServizio, "nomeServizio");
        Intrinsics.checkNotNullParameter(nomeMetodo, "nomeMetodo");
        Intrinsics.checkNotNullParameter(nomeMetodoDescrizioneServizio, "nomeMetodoDescrizioneServizio");
        this.appName = appName;
        this.appVersion = appVersion;
        this.urlToService = urlToService;
        this.nomeServizio = nomeServizio;
        this.nomeMetodo = nomeMetodo;
        this.nomeMetodoDescrizioneServizio = nomeMetodoDescrizioneServizio;
        this.tag = "ElencoDomandeViewModel";
        this.uiState = StateFlowKt.MutableStateFlow(new ElencoDomandeState());
        this.state = FlowKt.asStateFlow(this.uiState);

        String deviceToken = DeviceInfo.getDeviceToken(context);
        this.deviceToken = deviceToken;

        // Starts as "", so a failure inside the try leaves the setting empty instead of
        // unassigned.
        String string = "";
        try (FileInputStream openFileInput = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(openFileInput);
            String property = properties.getProperty("cache_live_Giornaliera");
            // A file without the key also yields "", so cacheLiveGiornaliera is never null.
            string = property != null ? property : "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.cacheLiveGiornaliera = string;
        this.cacheKey = "EDNaspi";
        // The same group string as the other view models in this document; only the key differs
        // per screen.
        this.cacheGroup = "EsitoDomandeNaspi";

        // Both tasks start only after every final field is assigned, since each receives this
        // instance.
        new ElencoDomandeInfoTask(this, context).execute(new Void[0]);

        new ElencoDomandeListTask(this, context).execute(new Void[0]);
    }


}
