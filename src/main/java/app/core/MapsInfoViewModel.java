/*
 * Builds the state for a map screen. The constructor reads two endpoint values from the
 * app-private endpoint.properties file and takes the start latitude, longitude and nearby flag
 * from the saved state. It then starts a SedeLocationTask with this view model. Callers read the
 * current MapsInfoState through getMapsInfoState, which unwraps the state holder seeded with a
 * default MapsInfoState. The location and selected SedeVO fields are not set here.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoState;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

import app.core.JD0;
import app.core.M82;
import app.core.UI;
import app.core.UJ1;
import app.core.sQ1;

public final class MapsInfoViewModel extends UI {
    public LocationManager locationManager;
    public Location currentLocation;
    public Location lastLocation;
    public SedeVO selectedSede;
    public double currentLatitude;
    public double currentLongitude;
    public final AuthRepository apiClient;
    public final String defaultLatitude;
    public final String defaultLongitude;
    public final LocationHolder eventBus;
    public String nearbyFlag;
    public final String poiCountEndpoint;
    public final String searchSediEndpoint;
    public final double startLatitude;
    public final double startLongitude;
    public final UJ1 state;
    public final String tag;

    public MapsInfoViewModel(Context context, M82 savedState, String extra, AuthRepository apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
        this.tag = MapsInfoViewModel.class.getSimpleName();
        this.state = sQ1.s(new MapsInfoState(null, false, false, null, null, false, null, 127, null), JD0.j0);
        nearbyFlag = "false";
        new ArrayList();
        this.defaultLatitude = "0.0";
        this.defaultLongitude = "0.0";
        String property;
        // Each lookup opens the file again. If the file is missing, cannot be read or lacks the
        // key, that endpoint becomes the empty string instead of failing construction.
        try (FileInputStream stream = context.openFileInput("endpoint.properties")) {
            Properties properties = new Properties();
            properties.load(stream);
            String searchValue = properties.getProperty("endpoint_infosportellisede_ricerca_sedi");
            property = searchValue == null ? "" : searchValue;
        } catch (Exception e) {
            e.printStackTrace();
            property = "";
        }
        this.searchSediEndpoint = property;
        // property is reassigned on both the success and failure paths, so the first value never
        // leaks into poiCountEndpoint.
        try (FileInputStream stream = context.openFileInput("endpoint.properties")) {
            Properties poiProperties = new Properties();
            poiProperties.load(stream);
            String poiValue = poiProperties.getProperty("info_sportelli_sede_qta_POI");
            property = poiValue == null ? "" : poiValue;
        } catch (Exception e) {
            e.printStackTrace();
            property = "";
        }
        this.poiCountEndpoint = property;
        this.eventBus = new LocationHolder();
        String latitudeArg = (String) savedState.b("latitudine");
        // A null argument gives 0.0, and "" or "null" falls back to defaultLatitude "0.0". Any
        // other text goes to Double.parseDouble, so "45.4" gives 45.4. The same rules apply to
        // longitude below.
        this.startLatitude = latitudeArg != null ? Double.parseDouble(latitudeArg.length() == 0 || latitudeArg.equals("null") ? this.defaultLatitude : latitudeArg.equals("placeholder") ? "" : latitudeArg) : 0.0d;
        String longitudeArg = (String) savedState.b("longitudine");
        this.startLongitude = longitudeArg != null ? Double.parseDouble(longitudeArg.length() == 0 || longitudeArg.equals("null") ? this.defaultLongitude : longitudeArg.equals("placeholder") ? "" : longitudeArg) : 0.0d;
        String nearbyArg = (String) savedState.b("vicinoA");
        // For the nearby flag, a missing argument gives "false", "" or "null" gives "placeholder",
        // "placeholder" gives "", and any other text is kept as is.
        this.nearbyFlag = nearbyArg != null ? nearbyArg.length() == 0 || nearbyArg.equals("null") ? "placeholder" : nearbyArg.equals("placeholder") ? "" : nearbyArg : "false";
        // The task is started last, after every final field is assigned, because it receives this
        // view model.
        new SedeLocationTask(this, context).execute(new LG2[0]);
    }

    public final MapsInfoState getMapsInfoState() {
        // The cast throws ClassCastException if the holder contains anything other than a
        // MapsInfoState.
        return (MapsInfoState) state.getValue();
    }
}
