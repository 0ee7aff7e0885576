package app.core;

import io.ktor.http.Parameters;
import io.ktor.http.ParametersBuilder;
import io.ktor.http.ParametersImpl;
import io.ktor.util.StringValuesBuilderImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MapValueSource extends StringValuesBuilderImpl implements ParametersBuilder {
    /**
     * values must be a Map; anything else fails on the cast, and null is rejected by the check.
     */
    public final Parameters build() {
        Map map = (Map) getValues();
        Intrinsics.checkNotNullParameter(map, "values");
        return new ParametersImpl(map);
    }

    public MapValueSource(int i) {
        super(true, i);
    }
}
