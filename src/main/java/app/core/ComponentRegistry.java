/*
 * Holds a ContextConfig and a Settings2 and builds twenty Lazy fields, each made from an
 * EndpointProvider with index 0 through 19, all sharing that one context. The first three
 * providers are wrapped by LazyFactory and the other seventeen by LazyFactoryAlt. buildFlagMap is
 * independent of these fields: on each call it builds a fixed map from string keys to Boolean.TRUE
 * and returns it as a read-only ImmutableMap.
 */
package app.core;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.Map;

public final class ComponentRegistry extends BaseRegistry {
    /**
     * self refers to this instance; it is assigned by the field initializer, which runs before the
     * constructor body.
     */
    public final ComponentRegistry self = this;
    public final ContextConfig context;
    public final Settings2 settings;
    /**
     * provider1 through provider20 correspond in order to EndpointProvider indexes 0 through 19;
     * the second EndpointProvider argument is 0 for every one of them.
     */
    public final Lazy provider1;
    public final Lazy provider2;
    public final Lazy provider3;
    public final Lazy provider4;
    public final Lazy provider5;
    public final Lazy provider6;
    public final Lazy provider7;
    public final Lazy provider8;
    public final Lazy provider9;
    public final Lazy provider10;
    public final Lazy provider11;
    public final Lazy provider12;
    public final Lazy provider13;
    public final Lazy provider14;
    public final Lazy provider15;
    public final Lazy provider16;
    public final Lazy provider17;
    public final Lazy provider18;
    public final Lazy provider19;
    public final Lazy provider20;

    /**
     * Both arguments are stored as given, and context is also handed to every EndpointProvider, so
     * all twenty providers share a single ContextConfig.
     */
    public ComponentRegistry(ContextConfig context, Settings2 settings) {
        this.context = context;
        this.settings = settings;
        // provider1 to provider3 go through LazyFactory and provider4 onward through
        // LazyFactoryAlt, so moving a line between these groups changes which factory wraps that
        // provider.
        this.provider1 = LazyFactory.create(new EndpointProvider(context, 0, 0));
        this.provider2 = LazyFactory.create(new EndpointProvider(context, 1, 0));
        this.provider3 = LazyFactory.create(new EndpointProvider(context, 2, 0));
        this.provider4 = LazyFactoryAlt.create(new EndpointProvider(context, 3, 0));
        this.provider5 = LazyFactoryAlt.create(new EndpointProvider(context, 4, 0));
        this.provider6 = LazyFactoryAlt.create(new EndpointProvider(context, 5, 0));
        this.provider7 = LazyFactoryAlt.create(new EndpointProvider(context, 6, 0));
        this.provider8 = LazyFactoryAlt.create(new EndpointProvider(context, 7, 0));
        this.provider9 = LazyFactoryAlt.create(new EndpointProvider(context, 8, 0));
        this.provider10 = LazyFactoryAlt.create(new EndpointProvider(context, 9, 0));
        this.provider11 = LazyFactoryAlt.create(new EndpointProvider(context, 10, 0));
        this.provider12 = LazyFactoryAlt.create(new EndpointProvider(context, 11, 0));
        this.provider13 = LazyFactoryAlt.create(new EndpointProvider(context, 12, 0));
        this.provider14 = LazyFactoryAlt.create(new EndpointProvider(context, 13, 0));
        this.provider15 = LazyFactoryAlt.create(new EndpointProvider(context, 14, 0));
        this.provider16 = LazyFactoryAlt.create(new EndpointProvider(context, 15, 0));
        this.provider17 = LazyFactoryAlt.create(new EndpointProvider(context, 16, 0));
        this.provider18 = LazyFactoryAlt.create(new EndpointProvider(context, 17, 0));
        this.provider19 = LazyFactoryAlt.create(new EndpointProvider(context, 18, 0));
        this.provider20 = LazyFactoryAlt.create(new EndpointProvider(context, 19, 0));
    }

    /**
     * Each call builds a new map with 39 distinct keys, each mapped to Boolean.TRUE; looking up a
     * listed key yields TRUE and any other key is absent.
     */
    public final ImmutableMap buildFlagMap() {
        MapBuilder2 builder = new MapBuilder2(1);
        int launcherPriority = CoroutineLauncher.priority;
        Boolean bool = Boolean.TRUE;
        // Entries are written straight into the builder's own map rather than through a builder
        // method, and that same map is what gets wrapped below.
        Map nativeMap = builder.entries;
        nativeMap.put("o.n0", bool);
        nativeMap.put("o.bj", bool);
        nativeMap.put("o.fm", bool);
        nativeMap.put("o.cy", bool);
        nativeMap.put("o.UI", bool);
        nativeMap.put("o.yQ", bool);
        nativeMap.put("o.US", bool);
        nativeMap.put("o.QV", bool);
        nativeMap.put("o.a20", bool);
        nativeMap.put("o.T60", bool);
        nativeMap.put("o.Y80", bool);
        nativeMap.put("o.T80", bool);
        nativeMap.put("o.Ea0", bool);
        nativeMap.put("o.Wa0", bool);
        nativeMap.put("o.Wd0", bool);
        nativeMap.put("o.eg0", bool);
        nativeMap.put("o.Dn0", bool);
        nativeMap.put("o.dJ0", bool);
        nativeMap.put("o.JO0", bool);
        nativeMap.put("o.Zd1", bool);
        nativeMap.put("o.Fg1", bool);
        nativeMap.put("o.pi1", bool);
        nativeMap.put("o.DA1", bool);
        nativeMap.put("o.PC1", bool);
        nativeMap.put("o.TC1", bool);
        nativeMap.put("o.aD1", bool);
        nativeMap.put("o.fD1", bool);
        nativeMap.put("o.mD1", bool);
        nativeMap.put("o.hU1", bool);
        nativeMap.put("o.AW1", bool);
        nativeMap.put("o.E42", bool);
        nativeMap.put("o.j52", bool);
        nativeMap.put("o.w52", bool);
        nativeMap.put("o.I92", bool);
        nativeMap.put("o.Fc2", bool);
        nativeMap.put("o.Mf2", bool);
        nativeMap.put("o.Fu2", bool);
        nativeMap.put("o.aN2", bool);
        nativeMap.put("o.ZM2", bool);
        Map result;
        // The empty case falls back to the shared empty map; with the puts above the map has
        // entries, so a read-only view over the builder's map is what ImmutableMap receives.
        if (nativeMap.isEmpty()) {
            result = Collections.emptyMap();
        } else {
            result = DesugarCollections.unmodifiableMap(nativeMap);
        }
        return new ImmutableMap(result);
    }
}
