/*
 * Fetches news as soon as the view model is built. It reads the gateway endpoint from the
 * app-private endpoint.properties file and builds two string maps, one with the fixed version
 * entry and one naming the service and method. It wraps these in an ApiRequest and puts it on the
 * shared Volley queue. Both listener arguments are NewsXmlResponseListener instances that hold
 * this view model. The state starts as a default NewsState.
 */
package it.inps.mobile.app.home.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import o.NewsXmlResponseListener;

import o.VolleySingleton;
import o.ApiRequest;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Properties;

import com.android.volley.RequestQueue;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NewsViewModel extends ViewModel {
    public final MutableStateFlow<NewsState> state = StateFlowKt.MutableStateFlow(new NewsState());

    public NewsViewModel(Context context) {
        Properties properties = new Properties();
        String url = "";
        // Try-with-resources closes the stream even if load throws. A missing file, a read error
        // or a missing key all leave url empty, and the request is still built and queued.
        try (FileInputStream in = context.openFileInput("endpoint.properties")) {
            properties.load(in);
            String property = properties.getProperty("endpoint_service_gateway");
            url = property != null ? property : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("NewsViewModel", "downloadNews()");
        HashMap hashMap = new HashMap();
        hashMap.put("INPS_PDA_ANDROID", "3.21.27");
        HashMap hashMap2 = new HashMap();
        hashMap2.put("Servizio", "InpsAppUfficioStampa");
        hashMap2.put("Metodo", "ComunicatiNews");
        // Two separate listener instances of the same type are passed in the two listener
        // positions.
        ApiRequest newsRequest = new ApiRequest(url, new NewsXmlResponseListener(this), new NewsXmlResponseListener(this), hashMap2, hashMap, context);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).requestQueue;
        // This clears the entire shared queue cache, not just news entries, so the request that
        // follows cannot be answered from a cached response.
        requestQueue.getCache().clear();
        requestQueue.add(newsRequest);
    }
}
