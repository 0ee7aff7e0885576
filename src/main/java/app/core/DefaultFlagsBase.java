/*
 * Abstract FlagsBase that always passes DEFAULT_VALUE, zero, to its superclass constructor.
 */
package app.core;

public abstract class DefaultFlagsBase extends FlagsBase implements FlagsContract {
    public static final int DEFAULT_VALUE = 0;

    protected DefaultFlagsBase() {
        super(DEFAULT_VALUE);
    }
}
