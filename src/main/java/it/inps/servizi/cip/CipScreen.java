/*
 * Holds a route string set once and exposes it read-only; instances exist only through subclasses
 * calling the marker constructor, which ignores its marker.
 */
package it.inps.servizi.cip;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class CipScreen {
    public static final int $stable = 0;
    private final String route;

    private CipScreen(String route) {
        this.route = route;
    }

    public CipScreen(String route, DefaultConstructorMarker marker) {
        this(route);
    }

    public final String getRoute() {
        return this.route;
    }
}
