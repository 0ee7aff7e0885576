package it.inps.mobile.app.servizi.redditocittadinanza.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import it.inps.mobile.app.servizi.redditocittadinanza.model.RCDomandaVO;

import shared.BaseViewModel;
import shared.MutableUiState;
import shared.Property;
import shared.PropertyDelegate;
import shared.PropertyReference;
import shared.PropertyReferences;
import shared.ReflectionProvider;
import shared.ReflectionSupport;
import shared.StateAdapter;
import shared.StateFlowsKt;
import shared.StringUtils;

@SuppressLint("StaticFieldLeak")
public final class RedditoCittadinanzaEsitiMeseViewModel extends BaseViewModel {
    /**
     * Order matters: domanda, mese, progressivo. Only progressivo is registered as a mutable
     * property.
     */
    public static final Property[] delegatedProperties;

    public final Context context;
    public final String token;
    public final String urlSgw;
    public final String appVersion;
    public final String serviceName;
    public final String metodo;
    /**
     * Initial empty state. stateFlow wraps this same uiState, so observers see every update made
     * through it.
     */
    public final MutableUiState uiState = StateFlowsKt.create(new RedditoCittadinanzaEsitiMeseState(null, false, null, null, null, null, 63, null));
    public final StateAdapter stateFlow = new StateAdapter(uiState);
    public final String tag = "RedditoCittadinanzaEsitiMeseViewModel";
    public final String separator;
    public final PropertyDelegate domanda;
    public final PropertyDelegate mese;
    public final PropertyDelegate progressivo;

    static {
        PropertyReference domandaProperty = new PropertyReference(RedditoCittadinanzaEsitiMeseViewModel.class, "domanda", "getDomanda()Ljava/lang/Object;", 0);
        ReflectionProvider factory = ReflectionSupport.factory;
        PropertyReference meseProperty = new PropertyReference(RedditoCittadinanzaEsitiMeseViewModel.class, "mese", "getMese()Ljava/lang/String;", 0);
        delegatedProperties = new Property[]{domandaProperty, meseProperty,
                PropertyReferences.mutableProperty(RedditoCittadinanzaEsitiMeseViewModel.class, "progressivo", "getProgressivo()Ljava/lang/String;",
                0, factory)};
    }

    /**
     * Only stores the request parameters. Unlike the list screen, no request is started here.
     */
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
        this.separator = StringUtils.equals("prod", "demo", true) ? "%7C" : "|";
        // domanda starts from an empty RCDomandaVO. mese and progressivo are told apart by the
        // values 1 and 2.
        RCDomandaVO rCDomandaVO = new RCDomandaVO(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
        this.domanda = new PropertyDelegate(rCDomandaVO, this);
        this.mese = new PropertyDelegate(this, 1);
        this.progressivo = new PropertyDelegate(this, 2);
    }
}
