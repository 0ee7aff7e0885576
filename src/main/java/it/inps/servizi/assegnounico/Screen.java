package it.inps.servizi.assegnounico;

import androidx.annotation.Keep;

import o.NN;
import o.vr0;

/**
 * Each screen is a subclass with a fixed route string. Navigation paths are built from that route.
 */
@Keep
public abstract class Screen {
    public static final int $stable = 0;
    private final String route;

    private Screen(String route) {
        this.route = route;
    }

    /**
     * The only constructor subclasses can reach. The marker argument is ignored and only the route
     * is kept.
     */
    public Screen(String route, NN marker) {
        this(route);
    }

    public final String getRoute() {
        return this.route;
    }

    /**
     * Appends each argument as its own path segment, in the order given. Example: route "home"
     * with args "a", "b" gives "home/a/b". With no args the route is returned unchanged.
     */
    public final String withArgs(String... args) {
        vr0.v("args", args);
        StringBuilder sb = new StringBuilder();
        sb.append(this.route);
        int length = args.length;
        for (int i = 0; i < length; i++) {
            sb.append("/" + args[i]);
        }
        String result = sb.toString();
        vr0.u("toString(...)", result);
        return result;
    }
}
