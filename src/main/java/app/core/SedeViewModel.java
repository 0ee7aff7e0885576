/*
 * View model that keeps the desk, codiceFiscale and app version it is given and exposes a
 * PrenotaSenzaAuthState through a Compose MutableState via getState and setState. At construction
 * it resolves endpointUrl from a properties file and sedeInfo from the hosting activity, falling
 * back to an empty string and null respectively.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.servizi.infosportellisede.AUtilsListaTicketViewModel;
import it.inps.mobile.app.utils.NavigationUtilsKt;

import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PrenotaSenzaAuthState;

import java.io.InputStream;
import java.util.Properties;

public final class SedeViewModel extends AUtilsListaTicketViewModel {
    public final String appVersion;
    public final String codiceFiscale;
    public final String endpointUrl;
    public String lastValue;
    public final String sedeInfo;
    public final SportelloSedeVO sportello;
    public final MutableState stateFlow;
    public final String tag3 = SedeViewModel.class.getSimpleName();

    public SedeViewModel(Context context, SportelloSedeVO sportello, String codiceFiscale, String appVersion) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.sportello = sportello;
        this.codiceFiscale = codiceFiscale;
        this.appVersion = appVersion;
        // neverEqualPolicy makes every setState notify observers, even when the same state object
        // is set again.
        this.stateFlow = SnapshotStateKt.mutableStateOf(new PrenotaSenzaAuthState(), SnapshotStateKt.neverEqualPolicy());
        // Stays empty when the file cannot be opened or read or the key is absent.
        String endpoint = "";
        try {
            Properties properties = new Properties();
            // Reads endpoint.properties from the app's private files directory; try-with-resources
            // closes the stream even when load throws.
            try (InputStream input = context.openFileInput("endpoint.properties")) {
                properties.load(input);
            }
            String property = properties.getProperty("endpoint_infosportellisede_verifica_cf");
            if (property != null) {
                endpoint = property;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.endpointUrl = endpoint;
        Object activity = NavigationUtilsKt.getActivity(context);
        // sedeInfo is the activity's getSrcPortal() only when the context resolves to a
        // PrenotazioneSportelliSedeActivity; any other context gives null.
        PrenotazioneSportelliSedeActivity find = activity instanceof PrenotazioneSportelliSedeActivity ? (PrenotazioneSportelliSedeActivity) activity : null;
        this.sedeInfo = find != null ? find.getSrcPortal() : null;
    }

    public final PrenotaSenzaAuthState getState() {
        return (PrenotaSenzaAuthState) this.stateFlow.getValue();
    }

    public final void setState(PrenotaSenzaAuthState prenotaSenzaAuthState) {
        this.stateFlow.setValue(prenotaSenzaAuthState);
    }
}
