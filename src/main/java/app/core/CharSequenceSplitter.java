/*
 * Holds an input sequence, a start index and a matcher callback as an iterable; every iterator()
 * call builds a new CharSequenceIterator that reads these fields, so separate iterations get
 * separate iterator objects.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CharSequenceSplitter implements ItemSequence {

    public final CharSequence input;
    public final int startIndex;
    public final Callback2 nextMatcher;

    public CharSequenceSplitter(CharSequence input, int startIndex, Callback2 nextMatcher) {
        // Only the input is null-checked; start index and matcher are stored as given.
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.nextMatcher = nextMatcher;
    }

    @Override
    public final Iterator iterator() {
        return new CharSequenceIterator(this);
    }
}
