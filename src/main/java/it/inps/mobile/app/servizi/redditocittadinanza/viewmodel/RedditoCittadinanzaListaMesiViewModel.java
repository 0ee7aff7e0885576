/*
 * Keeps a state flow for a month-list screen and a domanda value held through a ViewModelAction
 * seeded with a default RCDomandaVO. A helper turns any object into URL-encoded JSON.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO;

import java.net.URLEncoder;

import androidx.lifecycle.ViewModel;
import com.google.gson.Gson;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import shared.ViewModelAction;

@SuppressLint("StaticFieldLeak")
public final class RedditoCittadinanzaListaMesiViewModel extends ViewModel {
    public static final KProperty[] delegatedProperties;
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new RedditoCittadinanzaListaMesiState());
    public final StateFlow stateFlow = FlowKt.asStateFlow(uiState);
    public final ViewModelAction domanda;

    static {
        // Only one delegated property, domanda, is registered.
        MutablePropertyReference1Impl domandaProperty = new MutablePropertyReference1Impl(RedditoCittadinanzaListaMesiViewModel.class, "domanda", "getDomanda()Ljava/lang/Object;", 0);
        delegatedProperties = new KProperty[]{domandaProperty};
    }

    public RedditoCittadinanzaListaMesiViewModel(Context context) {
        RCDomandaVO rCDomandaVO = new RCDomandaVO();
        this.domanda = new ViewModelAction(rCDomandaVO, this, 16);
    }

    /**
     * Serialises with a new Gson, then form-encodes the text as UTF-8, so spaces become '+'. For
     * example, an object with field a = "b c" gives {"a":"b c"} and then
     * %7B%22a%22%3A%22b+c%22%7D. Any Throwable from either step is rethrown unchanged.
     */
    public final String toUrlEncodedJson(Object value) {
        try {
            String json = new Gson().toJson(value);
            return URLEncoder.encode(json, "utf-8");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
