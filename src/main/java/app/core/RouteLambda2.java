package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RouteLambda2 extends LambdaBase implements Function1 {
    public final int mode;
    public final Object payload;

    public RouteLambda2(int mode, Object payload) {
        super(1);
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        // The meaning of payload depends on mode. Mode 0 compares it with the argument. Mode 1
        // treats it as a list of callbacks, invoked in order with the same value. Mode 2 returns
        // it for any int. Any other mode serializes a route against it.
        switch (mode) {
            case 0:
                return Intrinsics.areEqual(value, this.payload);
            case 1:
                Object list = this.payload;
                int size = ((List) list).size();
                for (int i = 0; i < size; i++) {
                    ((Function1) ((List) list).get(i)).invoke(value);
                }
                return Unit.INSTANCE;
            case 2:
                ((Number) value).intValue();
                return this.payload;
            default:
                NavDestinationRoute route = (NavDestinationRoute) value;
                Intrinsics.checkNotNullParameter(route, "startDestination");
                Map argumentMap = MapBuilder.toMap(route.arguments);
                // Keeps the source map's order and stores each ToggleState's value, not the
                // ToggleState itself.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapBuilder.mapCapacity(argumentMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) argumentMap.entrySet()) {
                    linkedHashMap.put(entry.getKey(), ((ToggleState) entry.getValue()).value);
                }
                return UiHelpers.serializeRoute(this.payload, linkedHashMap);
        }
    }
}
