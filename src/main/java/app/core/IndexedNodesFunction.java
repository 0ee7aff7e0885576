/*
 * Reads a starting index from argument slot 0 and a list from slot 1, then passes each list
 * element to the builder's b and e at consecutive positions; c gives those two slots readable
 * names.
 */
package app.core;

import java.util.List;

import app.core.GQ0;
import app.core.Ji;
import app.core.QH;
import app.core.TW2;
import app.core.fQ;
import app.core.gn2;
import app.core.wF1;

public final class IndexedNodesFunction extends wF1 {
    public static final IndexedNodesFunction INSTANCE = new IndexedNodesFunction(0, 2, 1);

    @Override
    public final void a(QH arguments, Ji builder, gn2 context, fQ callback) {
        int i = ((GQ0) arguments.g(0)).a;
        List list = (List) arguments.g(1);
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = list.get(i2);
            // Positions run on from the start index: a start of 3 with two elements gives
            // positions 3 and 4.
            int i3 = i + i2;
            builder.b(i3, obj);
            builder.e(i3, obj);
        }
    }

    @Override
    public final String c(int i) {
        return TW2.C(i, 0) ? "effectiveNodeIndex" : TW2.C(i, 1) ? "nodes" : super.c(i);
    }

    public IndexedNodesFunction(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
