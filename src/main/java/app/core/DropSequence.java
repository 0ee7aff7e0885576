package app.core;

import java.util.Iterator;

import app.core.Bl0;
import app.core.Dl0;
import app.core.Qe2;

/** Sequenza che salta i primi {@code count} elementi di {@code source}. */
public final class DropSequence implements Qe2, Dl0 {
    public final int count;
    public final Qe2 source;

    @Override
    public final Qe2 a(int i) {
        // Successive drops are merged: dropping 3 and then 2 yields a single drop of 5 over the
        // same source.
        int i2 = this.count + i;
        // Somma in overflow: si annida invece di sommare
        if (i2 < 0) {
            return new DropSequence(this, i);
        }
        return new DropSequence(this.source, i2);
    }

    @Override
    public final Iterator iterator() {
        return new Bl0(this);
    }

    /**
     * A count of 0 is allowed; a negative count throws.
     */
    public DropSequence(Qe2 qe2, int i) {
        this.source = qe2;
        this.count = i;
        if (i < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + ".").toString());
        }
    }
}
