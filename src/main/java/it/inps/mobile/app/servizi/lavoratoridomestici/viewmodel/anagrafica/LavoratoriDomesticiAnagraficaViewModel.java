/*
 * Holds the screen state in a Compose MutableState and starts LoadServiceTask at construction,
 * with the gateway URL, app version, service and method names kept as fields. The two expiry
 * checks read a date from the current state's anagrafica and compare it with the current time.
 * Before anagrafica is set, both checks return false.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.anagrafica;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;
import o.BaseViewModel;
import o.LoadServiceTask;

@SuppressLint({"StaticFieldLeak"})
public final class LavoratoriDomesticiAnagraficaViewModel extends BaseViewModel {
    public final Context context;
    public final String entityId;
    public final String sgwUrl;
    public final String appVersion;
    public final String service;
    public final String method;
    public final String citizenshipMethod;
    public final MutableState uiState;
    public int loadAttempts;
    public final String tag;

    public LavoratoriDomesticiAnagraficaViewModel(Context context, String entityId, String urlSgw, String appVersion, String service, String metodo, String metodoCittadinanze) {
        // Only the URL, app version, service and both method names are checked for null; context
        // and entityId are stored as given.
        Intrinsics.checkNotNullParameter(urlSgw, "urlSgw");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(metodo, "metodo");
        Intrinsics.checkNotNullParameter(metodoCittadinanze, "metodoCittadinanze");
        this.context = context;
        this.entityId = entityId;
        this.sgwUrl = urlSgw;
        this.appVersion = appVersion;
        this.service = service;
        this.method = metodo;
        this.citizenshipMethod = metodoCittadinanze;
        // Structural equality means setUiState with an equal state object does not notify
        // observers.
        this.uiState = SnapshotStateKt.mutableStateOf(new LavoratoriDomesticiAnagraficaState(), SnapshotStateKt.structuralEqualityPolicy());
        this.tag = "LavoratoriDomesticiAnagraficaViewModel";
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        // Started last, after every field is set, because the task is given this view model.
        new LoadServiceTask(this).execute(new Void[0]);
    }

    public final LavoratoriDomesticiAnagraficaState getUiState() {
        return (LavoratoriDomesticiAnagraficaState) this.uiState.getValue();
    }

    public final void setUiState(LavoratoriDomesticiAnagraficaState state) {
        this.uiState.setValue(state);
    }

    // True only when documentoRiconoscimento is set AND dataScadenza is strictly in the past.
    // Parses dataScadenza as ISO datetime supporting milliseconds and seconds-only formats.
    // Returns false on any parse error.
    public final boolean hasExpiredIdentityDocument() {
        try {
            // A null anagrafica or a null date becomes the string "null", which fails both parses
            // and ends in false. A null document makes the getter chain throw, which is also
            // caught below.
            String valueOf = String.valueOf(getUiState().getAnagrafica() != null ? getUiState().getAnagrafica().getDocumentoRiconoscimento().getDataScadenza() : null);
            Calendar calendar = Calendar.getInstance();
            try {
                // Tries the millisecond pattern first, then falls back to seconds only, both in
                // the default locale and time zone. Example: a value with no .SSS fraction fails
                // the first pattern and is parsed by the second. A value with no time part fails
                // both, and the second exception reaches the outer catch.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(valueOf));
            } catch (Exception e) {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(valueOf));
            }
            Date time = calendar != null ? calendar.getTime() : null;
            if (time != null) {
                // Strictly before now, so a date equal to the current instant does not count as
                // expired.
                return time.before(new Date());
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    // True only when permessoDiSoggiorno is set AND dataScadenza is strictly in the past.
    // Same parsing logic as hasExpiredIdentityDocument.
    public final boolean hasExpiredResidencePermit() {
        try {
            // A null permessoSoggiorno throws inside this try and is caught, which returns false.
            String valueOf = String.valueOf(getUiState().getAnagrafica() != null ? getUiState().getAnagrafica().getPermessoSoggiorno().getDataScadenza() : null);
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(valueOf));
            } catch (Exception e) {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(valueOf));
            }
            Date time = calendar != null ? calendar.getTime() : null;
            if (time != null) {
                return time.before(new Date());
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }
}
