/*
 * A one-argument function whose behaviour depends on mode and on one stored payload. It can act as
 * an equality test, as a fan-out to a list of functions, as a constant result, or as a route built
 * from a navigation destination's arguments.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.navigation.NavArgument;
import androidx.navigation.NavDestination;
import androidx.navigation.serialization.RouteSerializerKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteLambda2 extends Lambda implements Function1 {
    public final int mode;
    public final Object payload;

    public RouteLambda2(int mode, Object payload) {
        super(1);
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                // Uses Intrinsics.areEqual, so two nulls compare equal, and a null on only one
                // side gives false.
                return Intrinsics.areEqual(value, this.payload);
            case 1:
                Object list = this.payload;
                // The size is read once, so functions appended during the loop are not called.
                // Each function is invoked in list order with the same value.
                int size = ((List) list).size();
                for (int i = 0; i < size; i++) {
                    ((Function1) ((List) list).get(i)).invoke(value);
                }
                return Unit.INSTANCE;
            case 2:
                ((Number) value).intValue();
                return this.payload;
            default:
                NavDestination route = (NavDestination) value;
                // A null destination fails here with an exception that names startDestination.
                // Otherwise its arguments are copied, reduced to name-to-type pairs and passed
                // with payload to generateRouteWithArgs.
                Intrinsics.checkNotNullParameter(route, "startDestination");
                Map argumentMap = MapsKt.toMap(route.getArguments());
                // Keeps the source map's order and stores each NavArgument's type, not the
                // NavArgument itself.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(argumentMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) argumentMap.entrySet()) {
                    linkedHashMap.put(entry.getKey(), ((NavArgument) entry.getValue()).getType());
                }
                return RouteSerializerKt.generateRouteWithArgs(this.payload, linkedHashMap);
        }
    }
}
