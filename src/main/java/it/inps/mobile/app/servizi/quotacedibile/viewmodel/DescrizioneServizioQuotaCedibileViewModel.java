/*
 * Loads the Quota Cedibile service description through a Compose-observable state. The constructor
 * reads two keys from endpoint.properties, each in its own attempt: the description endpoint and
 * the cache lifetime value. Each falls back to an empty string on its own if its read fails. It
 * then requires a device id, sets fixed cache key strings, and gets the "Impostazioni"
 * preferences. Last, it starts QuotaCedibileTask with this object, so the task can read these
 * fields and update the state through getState and setState. repository, descrizioneServizio and
 * currentFilter start as null and are not assigned here.
 */
package it.inps.mobile.app.servizi.quotacedibile.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;


import it.inps.mobile.app.home.viewmodel.CommonViewModel;
import it.inps.mobile.app.model.DescrizioneServizio;

import java.io.FileInputStream;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

import app.core.PreferencesHelper;


import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.MutableState;

import vk.QuotaCedibileTask;

import xq.DeviceIdHelper;

public final class DescrizioneServizioQuotaCedibileViewModel extends CommonViewModel {
    public final String appVersion;
    public final String cacheKey;
    public final String cacheKeyPrefix;
    public final String cacheLiveQuota;
    public final String classKey;
    public final Context context;
    public final String deviceIdentifier;
    public final String endpointUrl;
    public final SharedPreferences preferences;
    public QuotaCedibileTask repository;
    public final String serviceId;
    public DescrizioneServizio descrizioneServizio = null;
    /**
     * The structural equality policy means that setting a state equal by equals to the current one
     * does not notify Compose readers.
     */
    public final MutableState stateFlow = SnapshotStateKt.mutableStateOf(new DescrizioneServizioQuotaCedibileState(), SnapshotStateKt.structuralEqualityPolicy());
    public String currentFilter;

    public DescrizioneServizioQuotaCedibileViewModel(Context context, String appVersion, String serviceId) {
        super();
        this.context = context;
        this.appVersion = appVersion;
        this.serviceId = serviceId;
        String property = "";
        Properties properties = new Properties();
        try (FileInputStream inputStream = context.openFileInput("endpoint.properties")) {
            properties.load(inputStream);
            String property2 = properties.getProperty("endpoint_quota_cedibile_descrizione_servizio");
            if (property2 != null) {
                property = property2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.endpointUrl = property;
        String deviceId = DeviceIdHelper.getDeviceId(context);
        // Throws if no device id is available, so the view model cannot be built and the task
        // never starts.
        Intrinsics.checkNotNull(deviceId);
        this.deviceIdentifier = deviceId;
        String property3 = "";
        Properties properties2 = new Properties();
        // The same file is opened and parsed a second time just for this key. A failure here
        // leaves only cacheLiveQuota empty and does not affect endpointUrl.
        try (FileInputStream inputStream2 = context.openFileInput("endpoint.properties")) {
            properties2.load(inputStream2);
            String property4 = properties2.getProperty("cache_live_QuotaCed");
            if (property4 != null) {
                property3 = property4;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.cacheLiveQuota = property3;
        // The cache strings are fixed. The convention list view model uses the same class key,
        // prefix and cache lifetime key, but its own key "QuCeLiCo" instead of "QuCeFiDesc".
        this.classKey = "javaClass";
        this.cacheKeyPrefix = "QuotCed";
        this.cacheKey = "QuCeFiDesc";
        this.preferences = PreferencesHelper.getPreferences(context, "Impostazioni");
        // Started last, after every final field is assigned, because the task receives this
        // object.
        new QuotaCedibileTask(this).execute();
    }

    public final DescrizioneServizioQuotaCedibileState getState() {
        return (DescrizioneServizioQuotaCedibileState) this.stateFlow.getValue();
    }

    /**
     * Goes through the MutableState, so Compose readers of getState recompose only when the new
     * state differs by equals.
     */
    public final void setState(DescrizioneServizioQuotaCedibileState descrizioneServizioQuotaCedibileState) {
        this.stateFlow.setValue(descrizioneServizioQuotaCedibileState);
    }
}
