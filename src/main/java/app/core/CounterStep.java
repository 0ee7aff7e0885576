/*
 * Adds or subtracts one from the count field of its target. Kind 0 treats the target as a
 * ComposerEngine and any other kind as a CounterTarget, so a target of the other type fails with
 * ClassCastException. The updates are plain increments, not atomic ones.
 */
package app.core;

public final class CounterStep {
    public final int kind;
    public final Object target;

    public CounterStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ComposerEngine) obj).count--;
                return;
            default:
                ((CounterTarget) obj).count--;
                return;
        }
    }

    public final void increment() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((ComposerEngine) obj).count++;
                return;
            default:
                ((CounterTarget) obj).count++;
                return;
        }
    }
}
