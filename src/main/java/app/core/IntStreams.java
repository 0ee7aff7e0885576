/*
 * Returns a CharSequence's code points as a j$.util.stream IntStream by converting the platform
 * stream through its wrapper.
 */
package app.core;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public abstract class IntStreams {
    public static IntStream codePoints(CharSequence charSequence) {
        return IntStream$VivifiedWrapper.convert(charSequence.codePoints());
    }
}
