/*
 * Holds a char progression with a fixed step of 1 and iterates it from first to last through
 * CharRangeIterator.
 */
package app.core;

import java.util.Iterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CharProgression implements Iterable, KMappedMarker
{
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(final char c, final char c2) {
        super();
        this.first = c;
        // last is computed by the Kotlin progression helper for step 1.
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(c, c2, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.first, this.last, this.step);
    }
}
