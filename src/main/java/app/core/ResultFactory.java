/*
 * Function1 that, given a non-null string, builds a GraphNode from the key, params and descriptor
 * fixed at construction.
 */
package app.core;

import java.util.HashMap;

public final class ResultFactory implements Function1 {
    public final HashMap params;
    public final SerialDescriptor serializerDescriptor;
    public final String key;
    public final int mode;

    public ResultFactory(String key, HashMap params, SerialDescriptor serializerDescriptor, int mode) {
        this.mode = mode;
        this.key = key;
        this.params = params;
        this.serializerDescriptor = serializerDescriptor;
    }

    @Override
    public final Object invoke(Object item) {
        String value = (String) item;
        // Both branches do the same work, so mode does not change the result; the string only
        // passes a null check, which throws if it is null.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(value, "");
                return new GraphNode(ResultMapper.buildResult(this.key, this.params, this.serializerDescriptor));
            }
            default: {
                Intrinsics.checkNotNullParameter(value, "");
                return new GraphNode(ResultMapper.buildResult(this.key, this.params, this.serializerDescriptor));
            }
        }
    }
}
