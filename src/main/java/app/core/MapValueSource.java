package app.core;

import java.util.Map;

public final class MapValueSource extends DataRepository implements RequestInfoSource {
    /**
     * contents must be a Map; anything else fails on the cast, and null is rejected by the check.
     */
    public final RequestInfo toRequestInfo() {
        Map map = (Map) this.contents;
        RuntimeChecks.checkNotNullParameter(map, "values");
        return new MapRequestInfo(map);
    }

    public MapValueSource(int i) {
        super(i);
    }
}
