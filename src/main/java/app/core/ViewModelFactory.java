/*
 * Creates a view model for a service screen. The factoryId fixed at construction decides which
 * factory type source is cast to and which view model class is built from payload. Every branch
 * gathers the same inputs: the context from the source's endpoint provider, an endpoint from
 * ContextConfig.endpoint, a value from the string provider, and the payload cast to the type that
 * view model takes. The other two creation methods pass the call to AK2 together with this
 * factory, whatever the id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO;

import app.core.AK2;
import app.core.JV;
import app.core.Uw1;
import app.core.aW0;
import app.core.kQ1;
import app.core.sL2;
import app.core.yL2;

public final class ViewModelFactory implements yL2 {
    /**
     * 0 to 5 select the listed branches of a; any other value, negative ones included, falls to
     * the UnemploymentSimulationViewModel branch.
     */
    public final int factoryId;
    /**
     * Cast to TicketVO for id 0, SportelloSedeVO for id 3 and GestioneMobileVO otherwise, so a
     * mismatched payload throws ClassCastException inside a.
     */
    public final Object payload;
    /**
     * Must be the factory type that matches factoryId, from ViewModelFactory2 for 0 to
     * UnemploymentFactory for the default; only its endpointProvider is read.
     */
    public final Object source;

    public ViewModelFactory(int factoryId, Object source, Object payload) {
        this.factoryId = factoryId;
        this.source = source;
        this.payload = payload;
    }

    /**
     * The requested class is only null-checked, and a null class throws before anything is built.
     * The type of view model returned depends on factoryId alone, and each call creates a new one.
     */
    @Override
    public final sL2 a(Class cls) {
        sL2 viewModel;
        Context appContext;
        ContextConfig contextConfig;
        String endpoint;
        String value;
        switch (this.factoryId) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EndpointProvider endpointProvider = ((ViewModelFactory2) this.source).endpointProvider;
                appContext = endpointProvider.contextConfig.contextModule.a;
                // kQ1.g is called with the context before the context is handed to the view model.
                kQ1.g(appContext);
                contextConfig = endpointProvider.contextConfig;
                endpoint = ContextConfig.endpoint(contextConfig);
                // The provider's get is called again for every view model built.
                value = (String) contextConfig.stringProvider.get();
                viewModel = new WebMeetingViewModel2(appContext, (TicketVO) this.payload, endpoint, value);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EndpointProvider endpointProvider2 = ((PenSimulNoLavFactory) this.source).endpointProvider;
                appContext = endpointProvider2.contextConfig.contextModule.a;
                kQ1.g(appContext);
                contextConfig = endpointProvider2.contextConfig;
                endpoint = ContextConfig.endpoint(contextConfig);
                value = (String) contextConfig.stringProvider.get();
                viewModel = new PenSimulNoLavPeriodoViewModel(appContext, (GestioneMobileVO) this.payload, endpoint, value);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EndpointProvider endpointProvider3 = ((PensionSimulationFactory) this.source).endpointProvider;
                appContext = endpointProvider3.contextConfig.contextModule.a;
                kQ1.g(appContext);
                contextConfig = endpointProvider3.contextConfig;
                endpoint = ContextConfig.endpoint(contextConfig);
                value = (String) contextConfig.stringProvider.get();
                viewModel = new PensionSimulationViewModel(appContext, (GestioneMobileVO) this.payload, endpoint, value);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EndpointProvider endpointProvider4 = ((PrenotaFactory) this.source).endpointProvider;
                appContext = endpointProvider4.contextConfig.contextModule.a;
                kQ1.g(appContext);
                contextConfig = endpointProvider4.contextConfig;
                endpoint = ContextConfig.endpoint(contextConfig);
                value = (String) contextConfig.stringProvider.get();
                viewModel = new SedeViewModel(appContext, (SportelloSedeVO) this.payload, endpoint, value);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EndpointProvider endpointProvider5 = ((RetribuzioneFactory) this.source).endpointProvider;
                appContext = endpointProvider5.contextConfig.contextModule.a;
                kQ1.g(appContext);
                contextConfig = endpointProvider5.contextConfig;
                endpoint = ContextConfig.endpoint(contextConfig);
                value = (String) contextConfig.stringProvider.get();
                viewModel = new RetribuzioneInizialeViewModel(appContext, (GestioneMobileVO) this.payload, endpoint, value);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EndpointProvider endpointProvider6 = ((SceltaFondoFactory) this.source).endpointProvider;
                appContext = endpointProvider6.contextConfig.contextModule.a;
                kQ1.g(appContext);
                contextConfig = endpointProvider6.contextConfig;
                endpoint = ContextConfig.endpoint(contextConfig);
                value = (String) contextConfig.stringProvider.get();
                viewModel = new SceltaFondoViewModel(appContext, (GestioneMobileVO) this.payload, endpoint, value);
                break;
            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                EndpointProvider endpointProvider7 = ((UnemploymentFactory) this.source).endpointProvider;
                appContext = endpointProvider7.contextConfig.contextModule.a;
                kQ1.g(appContext);
                contextConfig = endpointProvider7.contextConfig;
                endpoint = ContextConfig.endpoint(contextConfig);
                value = (String) contextConfig.stringProvider.get();
                viewModel = new UnemploymentSimulationViewModel(appContext, (GestioneMobileVO) this.payload, endpoint, value);
                break;
        }
        return viewModel;
    }

    /**
     * Every branch makes the same AK2.a call, so the result does not depend on factoryId.
     */
    @Override
    public final sL2 b(Class cls, JV extras) {
        switch (this.factoryId) {
            case 0:
                return AK2.a(this, cls, extras);
            case 1:
                return AK2.a(this, cls, extras);
            case 2:
                return AK2.a(this, cls, extras);
            case 3:
                return AK2.a(this, cls, extras);
            case 4:
                return AK2.a(this, cls, extras);
            case 5:
                return AK2.a(this, cls, extras);
            default:
                return AK2.a(this, cls, extras);
        }
    }

    /**
     * Every branch makes the same AK2.b call, so the result does not depend on factoryId.
     */
    @Override
    public final sL2 c(aW0 modelClass, Uw1 extras) {
        switch (this.factoryId) {
            case 0:
                return AK2.b(this, modelClass, extras);
            case 1:
                return AK2.b(this, modelClass, extras);
            case 2:
                return AK2.b(this, modelClass, extras);
            case 3:
                return AK2.b(this, modelClass, extras);
            case 4:
                return AK2.b(this, modelClass, extras);
            case 5:
                return AK2.b(this, modelClass, extras);
            default:
                return AK2.b(this, modelClass, extras);
        }
    }

    /**
     * Builds the factory for the SedeViewModel branch: factoryId is fixed at 3, and source and
     * payload are stored for branch 3 of a.
     */
    public ViewModelFactory(PrenotaFactory source, SportelloSedeVO payload, String extra) {
        this.factoryId = 3;
        this.source = source;
        this.payload = payload;
    }
}
