/*
 * Holds one route string fixed at construction and exposes it read-only; subclasses can only be
 * built through the public constructor, which ignores its DefaultConstructorMarker.
 */
package it.inps.servizi.assegnounico.presentation.simulazione2023;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class Simulazione2023Screen {
    public static final int $stable = 0;
    private final String route;

    private Simulazione2023Screen(String route) {
        this.route = route;
    }

    public Simulazione2023Screen(String route, DefaultConstructorMarker marker) {
        this(route);
    }

    public final String getRoute() {
        return this.route;
    }
}
