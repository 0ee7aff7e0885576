package app.core;

import kotlinx.coroutines.Waiter;

/**
 * Wraps one coroutine Waiter as a value. toString shows the wrapped waiter inside WaiterEB(...).
 */
public final class WaiterEventBox {
    public final Waiter waiter;

    public WaiterEventBox(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
