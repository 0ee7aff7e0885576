/*
 * Holds fixed values for a PlacementResult: both indexes and the options map are returned as
 * stored, and there is never an error handler. On dispatch it reads the host's current MapContext
 * and hands one value to the callback: the alternate entry's value when the settings flag is set
 * and that entry exists, otherwise the primary entry.
 */
package app.core;

import java.util.Map;

public final class RouteSelection implements PlacementResult {
    /**
     * Returned by getStartIndex; the options map is the separate settingsMap field.
     */
    public final int options;
    public final int endIndex;
    public final Map settingsMap;
    public final RouteSettings settings;
    public final RouteHost host;
    public final UnaryFunction callback;

    public RouteSelection(int options, int endIndex, Map settingsMap, RouteSettings settings, RouteHost host, UnaryFunction callback) {
        this.options = options;
        this.endIndex = endIndex;
        this.settingsMap = settingsMap;
        this.settings = settings;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final int getEndIndex() {
        return endIndex;
    }

    @Override
    public final Map getOptions() {
        return settingsMap;
    }

    @Override
    public final int getStartIndex() {
        return options;
    }

    @Override
    public final UnaryFunction getErrorHandler() {
        // Always null, so callers get no error handler from this result.
        return null;
    }

    @Override
    public final void dispatchCallback() {
        boolean flag = settings.isAlternate();
        UnaryFunction callback = this.callback;
        RouteHost host = this.host;

        Object route;
        // prefer the alternate entry when it is set
        if (flag) {
            DensityScope density = ((MapContext) host.owner.holder.current).alternate;
            // A set flag with a null alternate does not stop dispatch; control falls through to
            // the primary entry.
            if (density != null) {
                callback.invoke(density.value);
                return;
            }
        }

        // current is read at call time, so each dispatch sees the holder's latest MapContext
        // rather than one stored at construction.
        route = ((MapContext) host.owner.holder.current).primary;
        callback.invoke(route);
    }
}
