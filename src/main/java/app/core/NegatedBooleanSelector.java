/*
 * Returns, for a GraphNode, the negation of the flag stored at the node's depth in a shared
 * boolean array. All three kind branches run the same code.
 */
package app.core;

public final class NegatedBooleanSelector implements UnaryCallback {
    public final int kind;
    public final boolean[] flags;

    public NegatedBooleanSelector(boolean[] flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean[] flags = this.flags;
        GraphNode it = (GraphNode) obj;
        switch (this.kind) {
            case 0:
                // A null node fails this check, and a depth outside the array's bounds throws
                // ArrayIndexOutOfBoundsException.
                Checks.checkNotNullParameter(it, "it");
                int i = it.depth;
                return !flags[i];
            case 1:
                Checks.checkNotNullParameter(it, "it");
                int i2 = it.depth;
                return !flags[i2];
            default:
                Checks.checkNotNullParameter(it, "it");
                int i3 = it.depth;
                return !flags[i3];
        }
    }
}
