/*
 * Gr1 rule on the size of a VS0's v1() list: the int constructor requires at least that many, the
 * no-arg one exactly 2.
 */
package app.core;

import app.core.Gr1;
import app.core.VS0;
import app.core.pG1;

public final class ParameterCountRule extends Gr1 {
    // 0: at least expectedCount parameters, otherwise exactly expectedCount
    public final int mode;
    public final int expectedCount;

    public ParameterCountRule(int i) {
        // The message pluralizes only above one, so 1 gives "must have at least 1 value parameter"
        // and 2 adds an s.
        super(pG1.p("must have at least ", i, " value parameter").append(i > 1 ? "s" : "").toString(), 1);
        mode = 0;
        this.expectedCount = i;
    }

    @Override
    public final boolean b(VS0 vs0) {
        switch (this.mode) {
            case 0:
                return vs0.v1().size() >= this.expectedCount;
            default:
                return vs0.v1().size() == this.expectedCount;
        }
    }

    public ParameterCountRule() {
        super("must have exactly 2 value parameters", 1);
        mode = 1;
        expectedCount = 2;
    }
}
