/*
 * Holds the request parameters for a monthly-outcome screen, plus a MutableStateFlow of
 * RedditoCittadinanzaEsitiMeseState that is exposed read-only through stateFlow. Three delegated
 * properties, domanda, mese and progressivo, are backed by PropertyDelegate objects. The static
 * block builds their Kotlin property references in that same order. The constructor only stores
 * values and builds delegates; it starts no work.
 */
package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.reflect.KProperty;
import shared.PropertyDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.text.StringsKt;

@SuppressLint("StaticFieldLeak")
public final class RedditoCittadinanzaEsitiMeseViewModel extends ViewModel {
    /**
     * Property references for the delegated properties, in declaration order: domanda, mese,
     * progressivo.
     */
    public static final KProperty[] delegatedProperties;

    public final Context context;
    public final String token;
    public final String urlSgw;
    public final String appVersion;
    public final String serviceName;
    public final String metodo;
    /**
     * Starts from a default state, so collectors receive a value immediately.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new RedditoCittadinanzaEsitiMeseState());
    /**
     * A read-only view over uiState for collectors; new states are written through uiState.
     */
    public final StateFlow stateFlow = FlowKt.asStateFlow(uiState);
    public final String tag = "RedditoCittadinanzaEsitiMeseViewModel";
    public final String separator;
    public final PropertyDelegate domanda;
    public final PropertyDelegate mese;
    public final PropertyDelegate progressivo;

    static {
        MutablePropertyReference1Impl domandaProperty = new MutablePropertyReference1Impl(RedditoCittadinanzaEsitiMeseViewModel.class, "domanda", "getDomanda()Ljava/lang/Object;", 0);
        ReflectionFactory factory = new ReflectionFactory();
        MutablePropertyReference1Impl meseProperty = new MutablePropertyReference1Impl(RedditoCittadinanzaEsitiMeseViewModel.class, "mese", "getMese()Ljava/lang/String;", 0);
        // The third reference passes through ReflectionFactory.mutableProperty1, while the first
        // two are stored as built.
        delegatedProperties = new KProperty[]{domandaProperty, meseProperty,
                factory.mutableProperty1(new MutablePropertyReference1Impl(RedditoCittadinanzaEsitiMeseViewModel.class, "progressivo", "getProgressivo()Ljava/lang/String;",
                0))};
    }

    public RedditoCittadinanzaEsitiMeseViewModel(
            Context context,
            String token,
            String urlSgw,
            String appVersion,
            String serviceName,
            String metodo
    ) {
        super();
        this.context = context;
        this.token = token;
        this.urlSgw = urlSgw;
        this.appVersion = appVersion;
        this.serviceName = serviceName;
        this.metodo = metodo;
        // URL-encoded pipe for one environment, plain pipe otherwise
        this.separator = StringsKt.equals("prod", "demo", true) ? "%7C" : "|";
        // domanda starts from a new default RCDomandaVO rather than from null.
        RCDomandaVO rCDomandaVO = new RCDomandaVO();
        this.domanda = new PropertyDelegate(rCDomandaVO, this);
        this.mese = new PropertyDelegate(this, 1);
        this.progressivo = new PropertyDelegate(this, 2);
    }
}
