package it.inps.mobile.app.servizi.quotacedibile.viewmodel;

import android.content.Context;

import ip.NoParams;

import it.inps.mobile.app.home.viewmodel.CommonViewModel;

import java.util.ArrayList;
import java.util.Properties;

import kl.c_2;

import ml.PreferencesProvider;

import o4.ApiClient;

import o7.StateFlowFactory;

import p0.MutableStateHolder;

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
    /**
     * Null after construction; nothing in the constructor fills it.
     */
    public ArrayList convenzionati;
    public ApiClient repository;
    public final String serviceId;
    public final MutableStateHolder stateFlow = StateFlowFactory.create(new ListaConveQuotaCedibileState(null, null, false, 0, null, null, null, 127, null));
    public String currentFilter;

    /**
     * Reads the convenzionati endpoint and the cache setting from endpoint.properties in separate
     * loads; either can end up empty without stopping construction.
     */
    public ListaConveQuotaCedibileViewModel(Context context, String str, String str2) {
        super(context);
        this.context = context;
        this.appVersion = str;
        this.serviceId = str2;
        String property = "";
        Properties properties = new Properties();
        try {
            properties.load(context.openFileInput("endpoint.properties"));
            String property2 = properties.getProperty("endpoint_quota_cedibile_getlista_convenzionati");
            if (property2 != null) {
                property = property2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.endpointUrl = property;
        String deviceId = DeviceIdHelper.getDeviceId(context);
        c_2.Q(deviceId);
        this.deviceIdentifier = deviceId;
        String property3 = "";
        Properties properties2 = new Properties();
        try {
            properties2.load(context.openFileInput("endpoint.properties"));
            String property4 = properties2.getProperty("cache_live_QuotaCed");
            if (property4 != null) {
                property3 = property4;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.cacheLiveQuota = property3;
        this.classKey = "javaClass";
        // Same prefix as DescrizioneServizioQuotaCedibileViewModel; only cacheKey tells this list
        // apart.
        this.cacheKeyPrefix = "QuotCed";
        this.cacheKey = "QuCeLiCo";
        PreferencesProvider.getPreferences(context);
        // The task starts last, after the endpoint, device id and cache keys are set.
        new QuotaCedibileTask(this).execute(new NoParams[0]);
    }

    public final ListaConveQuotaCedibileState getState() {
        return (ListaConveQuotaCedibileState) this.stateFlow.getValue();
    }

    public final void setState(ListaConveQuotaCedibileState listaConveQuotaCedibileState) {
        this.stateFlow.setValue(listaConveQuotaCedibileState);
    }
}
