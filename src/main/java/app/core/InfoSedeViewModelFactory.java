/*
 * Creates the detail view model for a SedeVO, and kind picks which one: 0 builds
 * DettaglioSedeAttivaViewModel and any other value builds DettaglioSedeNonAttivaViewModel. Both
 * paths take a Context, an endpoint and a provided string from the EndpointProvider found in
 * holder, and pass them on with the stored coordinates and texts. The overloads that take creation
 * extras or a route descriptor hand this factory to ParserUtils.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO;

public final class InfoSedeViewModelFactory implements ViewModelFactory {
    /**
     * Picks the branch in create and also decides what type holder must have.
     */
    public final int kind;
    /**
     * Must be a DelegateHolder when kind is 0 and an InactiveDelegateHolder otherwise, or the cast
     * in create throws ClassCastException.
     */
    public final Object holder;
    public final SedeVO sede;
    public final double latitude;
    public final double longitude;
    public final String primaryText;
    public final String secondaryText;

    public InfoSedeViewModelFactory(Object obj, SedeVO sedeVO, double d, double d10, String str, String str2, int i) {
        this.kind = i;
        this.holder = obj;
        this.sede = sedeVO;
        this.latitude = d;
        this.longitude = d10;
        this.primaryText = str;
        this.secondaryText = str2;
    }

    @Override
    public final ViewModelResult create(Class cls) {
        switch (this.kind) {
            case 0:
                {
                    // cls is only checked for null; the type of the returned model does not depend
                    // on it.
                    Intrinsics.checkNotNullParameter(cls, "modelClass");
                    EndpointProvider endpointProvider = ((DelegateHolder) this.holder).provider;
                    Context context = endpointProvider.config.contextHolder.context;
                    MathUtils.checkNotNull(context);
                    ContextConfig config = endpointProvider.config;
                    String endpoint = ContextConfig.endpoint(config);
                    // The provided value is read again on every create call, so each new model
                    // gets the provider's current value.
                    String value = (String) config.valueProvider.get();
                    return new DettaglioSedeAttivaViewModel(context, this.sede, this.latitude, this.longitude, this.primaryText, this.secondaryText, endpoint, value);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(cls, "modelClass");
                    EndpointProvider endpointProvider = ((InactiveDelegateHolder) this.holder).provider;
                    Context context = endpointProvider.config.contextHolder.context;
                    MathUtils.checkNotNull(context);
                    ContextConfig config = endpointProvider.config;
                    String endpoint = ContextConfig.endpoint(config);
                    String value = (String) config.valueProvider.get();
                    return new DettaglioSedeNonAttivaViewModel(context, this.sede, this.latitude, this.longitude, this.primaryText, this.secondaryText, endpoint, value);
                }
        }
    }

    @Override
    public final ViewModelResult create(Class cls, CreationExtras creationExtras) {
        int kind = this.kind;
        // Forwards this factory, the class and the extras to ParserUtils.
        return ParserUtils.create(this, cls, creationExtras);
    }

    @Override
    public final ViewModelResult create(RouteDescriptor routeDescriptor, ModelExtras modelExtras) {
        int kind = this.kind;
        return ParserUtils.createWithExtras(this, routeDescriptor, modelExtras);
    }
}
