package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO;

import java.net.URLEncoder;

import shared.BaseViewModel;
import shared.Gson;
import shared.MutableUiState;
import shared.Property;
import shared.PropertyReference;
import shared.StateAdapter;
import shared.StateFlowsKt;
import shared.ViewModelAction;

@SuppressLint("StaticFieldLeak")
public final class RedditoCittadinanzaListaMesiViewModel extends BaseViewModel {
    public static final Property[] delegatedProperties;
    /**
     * Empty initial state. stateFlow exposes this same uiState.
     */
    public final MutableUiState uiState = StateFlowsKt.create(new RedditoCittadinanzaListaMesiState(null, false, null, null, 15, null));
    public final StateAdapter stateFlow = new StateAdapter(uiState);
    public final ViewModelAction domanda;

    static {
        PropertyReference domandaProperty = new PropertyReference(RedditoCittadinanzaListaMesiViewModel.class, "domanda", "getDomanda()Ljava/lang/Object;", 0);
        delegatedProperties = new Property[]{domandaProperty};
    }

    public RedditoCittadinanzaListaMesiViewModel(Context context) {
        RCDomandaVO rCDomandaVO = new RCDomandaVO(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
        // domanda begins as an empty RCDomandaVO.
        this.domanda = new ViewModelAction(rCDomandaVO, this, 16);
    }

    /**
     * Serializes the value to JSON with Gson, then URL-encodes it as UTF-8 for use in a URL.
     */
    public final String toUrlEncodedJson(Object value) {
        try {
            String json = new Gson().toJson(value);
            String encoded = URLEncoder.encode(json, "utf-8");
            return encoded;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler. Any failure
            // reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
