/*
 * Declares a random-access list that can be switched on or off.
 */
package app.core;

import java.util.RandomAccess;

public abstract class FlagList extends AbstractList2 implements RandomAccess, IndexedSequence {
    public abstract void setEnabled(boolean enabled);
}
