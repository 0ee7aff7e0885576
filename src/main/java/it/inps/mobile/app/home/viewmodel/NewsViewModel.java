package it.inps.mobile.app.home.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import fb.ResponseLambda;

import hn.NewsClient;
import hn.NewsRequest;

import java.util.HashMap;
import java.util.Properties;

import m5.m_2;

import o7.StateFlowFactory;

import p0.MutableStateHolder;

/**
 * Requests the news list as soon as it is constructed and exposes the result through state.
 */
public final class NewsViewModel extends ViewModel {
    public final MutableStateHolder state = StateFlowFactory.create(new NewsState(null, false, null, 7, null));

    public NewsViewModel(Context context) {
        Properties properties = new Properties();
        String str = "";
        // A missing file or key leaves the URL empty instead of failing construction; the
        // exception is only printed.
        try {
            properties.load(context.openFileInput("endpoint.properties"));
            String property = properties.getProperty("endpoint_service_gateway");
            str = property != null ? property : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("NewsViewModel", "downloadNews()");
        HashMap hashMap = new HashMap();
        hashMap.put("INPS_PDA_ANDROID", "3.21.27");
        HashMap hashMap2 = new HashMap();
        hashMap2.put("Servizio", "InpsAppUfficioStampa");
        hashMap2.put("Metodo", "ComunicatiNews");
        // Both callbacks are built from the same code and this view model.
        NewsRequest newsRequest = new NewsRequest(str, new ResponseLambda(3, this), new ResponseLambda(3, this), hashMap2, hashMap, context);
        m_2 requestQueue = NewsClient.getInstance(context).requestQueue;
        requestQueue.f.a();
        // Each new instance queues one request, so recreating the view model downloads the news
        // again.
        requestQueue.a(newsRequest);
    }
}
