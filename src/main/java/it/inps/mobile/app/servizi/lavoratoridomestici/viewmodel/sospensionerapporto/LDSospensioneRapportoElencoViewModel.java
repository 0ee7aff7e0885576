/*
 * Reads two service endpoints from the app-private file endpoint.properties, seeds an empty
 * LDSospensioneRapportoElencoState exposed through the read-only stateAdapter, and then launches
 * LoadElencoAction on the IO dispatcher in viewModelScope. The file is opened and closed
 * separately for each key. Any failure or missing key leaves that endpoint as an empty string, so
 * a configuration problem never makes construction fail. The file reads run on the caller's
 * thread, and only the load moves to IO.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.sospensionerapporto;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.FileInputStream;
import java.util.Properties;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import o.BaseViewModel;
import o.LoadElencoAction;

@SuppressLint("StaticFieldLeak")
public final class LDSospensioneRapportoElencoViewModel extends BaseViewModel {
    public final StateFlow stateAdapter;
    public final MutableStateFlow stateFlow;
    public final String appVersion;
    public final Context context;
    public final String logTag;
    public final String cassettoEndpoint;
    public final String authToken;
    public final String gatewayEndpoint;
    /**
     * Starts at 0 by Java default and is not changed here.
     */
    public int pageIndex;

    public LDSospensioneRapportoElencoViewModel(
            final Context context,
            final String authToken,
            final String appVersion) {
        // Only appVersion is checked; a null context is not rejected here but is caught by each
        // read below.
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        
        String cassettoEndpoint = "";
        this.context = context;
        this.authToken = authToken;
        this.appVersion = appVersion;
        this.logTag = "LDSospensioneRapportoElencoViewModel";
        
        String gatewayEndpoint;
        // openFileInput reads from the app's internal files directory, and try-with-resources
        // closes the stream on both success and failure. A null context also ends up in the catch
        // below, leaving the endpoint empty.
        try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(fis);
            gatewayEndpoint = properties.getProperty("endpoint_service_gateway_json");
            // getProperty returns null for a missing key; mapping that to an empty string keeps
            // the final field non-null.
            if (gatewayEndpoint == null) gatewayEndpoint = "";
        } catch (Exception e) {
            e.printStackTrace();
            gatewayEndpoint = "";
        }
        this.gatewayEndpoint = gatewayEndpoint;
        
        try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(fis);
            String property = properties.getProperty("sgw_cassettolavoratoridomesticiinps");
            // If the key is absent, the empty default set above stays in place.
            if (property != null) cassettoEndpoint = property;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.cassettoEndpoint = cassettoEndpoint;
        
        // The value read here is not used.
        try (FileInputStream fis = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(fis);
            properties.getProperty("sgw_cassettolavoratoridomesticiinps_getrapportilavoro");
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        this.stateFlow = StateFlowKt.MutableStateFlow(new LDSospensioneRapportoElencoState());
        this.stateAdapter = FlowKt.asStateFlow(stateFlow);
        // Launched after both state fields are set, since the action receives this view model; the
        // job is cancelled when viewModelScope ends.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadElencoAction(this, null));
    }
}
