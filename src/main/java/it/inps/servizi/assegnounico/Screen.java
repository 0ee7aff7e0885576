/*
 * Keeps a route string set at construction and builds paths from it by appending arguments, each
 * one after a slash.
 */
package it.inps.servizi.assegnounico;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public abstract class Screen {
    public static final int $stable = 0;
    private final String route;

    private Screen(String route) {
        this.route = route;
    }

    public Screen(String route, DefaultConstructorMarker marker) {
        this(route);
    }

    public final String getRoute() {
        return this.route;
    }

    /**
     * Arguments are joined with no escaping: route "detail" with "7" and "x" gives "detail/7/x",
     * and with no arguments the route comes back unchanged.
     */
    public final String withArgs(String... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        StringBuilder sb = new StringBuilder();
        sb.append(this.route);
        int length = args.length;
        for (int i = 0; i < length; i++) {
            sb.append("/" + args[i]);
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
