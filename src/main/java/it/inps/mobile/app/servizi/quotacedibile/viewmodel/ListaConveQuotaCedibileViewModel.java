/*
 * Loads the list of Quota Cedibile conventions and exposes it through a Compose-observable state.
 * The constructor reads the list endpoint and the shared cache lifetime key from
 * endpoint.properties in two independent attempts, each falling back to an empty string. It then
 * requires a device id and sets fixed cache key strings. Last, it starts QuotaCedibileTask with
 * this object, which can read these fields and update the state through getState and setState.
 * convenzionati, repository and currentFilter start as null and are not assigned in this class.
 */
package it.inps.mobile.app.servizi.quotacedibile.viewmodel;

import android.content.Context;


import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

import app.core.PreferencesHelper;


import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.MutableState;

import vk.QuotaCedibileTask;

import xq.DeviceIdHelper;

public final class ListaConveQuotaCedibileViewModel extends CommonViewModel {
    public final String appVersion;
    public final String cacheKey;
    public final String cacheKeyPrefix;
    public final String cacheLiveQuota;
    public final String classKey;
    public final Context context;
    public final String deviceIdentifier;
    public final String endpointUrl;
    public ArrayList convenzionati;
    public QuotaCedibileTask repository;
    public final String serviceId;
    /**
     * With the structural equality policy, setting a state equal by equals to the current one does
     * not trigger recomposition.
     */
    public final MutableState stateFlow = SnapshotStateKt.mutableStateOf(new ListaConveQuotaCedibileState(), SnapshotStateKt.structuralEqualityPolicy());
    public String currentFilter;

    public ListaConveQuotaCedibileViewModel(Context context, String appVersion, String serviceId) {
        super();
        this.context = context;
        this.appVersion = appVersion;
        this.serviceId = serviceId;
        String property = "";
        Properties properties = new Properties();
        try {
            // The inner try-with-resources closes the stream before the key lookup. Any open or
            // parse failure reaches the outer catch and leaves endpointUrl empty.
            try (InputStream inputStream = context.openFileInput("endpoint.properties")) {
                properties.load(inputStream);
            }
            String property2 = properties.getProperty("endpoint_quota_cedibile_getlista_convenzionati");
            if (property2 != null) {
                property = property2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.endpointUrl = property;
        String deviceId = DeviceIdHelper.getDeviceId(context);
        // Throws when no device id is available, which aborts construction before the task is
        // started.
        Intrinsics.checkNotNull(deviceId);
        this.deviceIdentifier = deviceId;
        String property3 = "";
        Properties properties2 = new Properties();
        try {
            // Parses the same file again just for the cache lifetime key. A failure here leaves
            // only cacheLiveQuota empty.
            try (InputStream inputStream2 = context.openFileInput("endpoint.properties")) {
                properties2.load(inputStream2);
            }
            String property4 = properties2.getProperty("cache_live_QuotaCed");
            if (property4 != null) {
                property3 = property4;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.cacheLiveQuota = property3;
        this.classKey = "javaClass";
        this.cacheKeyPrefix = "QuotCed";
        // Shares the class key, prefix and cache lifetime key with the description view model but
        // uses its own key, so the two cached results stay separate.
        this.cacheKey = "QuCeLiCo";
        PreferencesHelper.getPreferences(context, "Impostazioni");
        // Started only after every final field is set, because the task is handed this view model.
        new QuotaCedibileTask(this).execute();
    }

    public final ListaConveQuotaCedibileState getState() {
        return (ListaConveQuotaCedibileState) this.stateFlow.getValue();
    }

    /**
     * Replaces the state through MutableState, so Compose readers recompose only when the new
     * value differs by equals.
     */
    public final void setState(ListaConveQuotaCedibileState listaConveQuotaCedibileState) {
        this.stateFlow.setValue(listaConveQuotaCedibileState);
    }
}
