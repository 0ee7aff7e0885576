/*
 * Holds a name, two flags and two child values, and in h passes them, with the composer taken from
 * the first argument, to OX0.a, then returns LG2.a.
 */
package app.core;

import app.core.Gb;
import app.core.LG2;
import app.core.OP;
import app.core.OX0;
import app.core.sB0;
import app.core.vB0;

public final class BinaryOperation implements vB0 {
    public final boolean flagOne;
    public final boolean flagTwo;
    public final String name;
    public final sB0 first;
    public final vB0 second;

    public BinaryOperation(String name, boolean flagOne, boolean flagTwo, sB0 first, vB0 second, int i) {
        this.name = name;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        OP composer = (OP) obj;
        ((Integer) obj2).getClass();
        int flags = Gb.x(1);
        OX0.a(this.name, this.flagOne, this.flagTwo, this.first, this.second, composer, flags);
        return LG2.a;
    }
}
