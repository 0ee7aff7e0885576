/*
 * Abstract random-access list base that adds setters taking a primitive long or int.
 */
package app.core;

import java.util.RandomAccess;

public abstract class PrimitiveAbstractList extends app.core.AbstractList2 implements RandomAccess, app.core.IndexedSequence {
    public abstract void setLongValue(long value);

    public abstract void setIntValue(int value);
}
