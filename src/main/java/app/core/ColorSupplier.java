/*
 * Each invocation wraps one of two packed long colors in a new BrushValue: first when useFirst is
 * true, otherwise second.
 */
package app.core;

public final class ColorSupplier implements ActionCallback3 {
    public final boolean useFirst;
    public final long first;
    public final long second;

    public ColorSupplier(long first, long second, boolean useFirst) {
        this.useFirst = useFirst;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return new BrushValue(this.useFirst ? this.first : this.second);
    }
}
