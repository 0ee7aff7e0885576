/*
 * Holds one ValueSource in a final field set at construction.
 */
package app.core;

public final class ValueHolder4 {
    public final ValueSource value;

    public ValueHolder4(ValueSource valueSource) {
        this.value = valueSource;
    }
}
