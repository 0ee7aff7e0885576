/*
 * Tests a child's start and end against a parent's start and end, using a flag word that holds up
 * to four comparisons. A comparison is checked only when its group has at least one bit set, and
 * it fails when the actual result's bit is absent. No enabled group failing means the child
 * satisfies the constraints.
 */
package app.core;

public final class LayoutConstraintChecker {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    // Each 4-bit group of flags holds the accepted results (1 greater, 2 equal, 4 less) of one comparison
    public final boolean satisfiesConstraints() {
        int flags = this.flags;
        // Defaults to the equal result; the last comparison overwrites it only when the ends
        // differ.
        int i = 2;
        if ((flags & 7) != 0) {
            int childStart = this.childStart;
            int parentStart = this.parentStart;
            // Example: flags 0x2 demand childStart == parentStart; with both at 5 the result is 2,
            // and 2 & 2 passes, but childStart 6 gives 1 and fails.
            if (((childStart > parentStart ? 1 : childStart == parentStart ? 2 : 4) & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x70) != 0) {
            int childStart = this.childStart;
            int parentEnd = this.parentEnd;
            // The result is shifted into bits 4 to 6 so that it lines up with this comparison's
            // group.
            if (((childStart > parentEnd ? 1 : childStart == parentEnd ? 2 : 4) << 4 & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x700) != 0) {
            int childEnd = this.childEnd;
            int parentStart = this.parentStart;
            if (((childEnd > parentStart ? 1 : childEnd == parentStart ? 2 : 4) << 8 & flags) == 0) {
                return false;
            }
        }
        if ((flags & 0x7000) != 0) {
            int childEnd = this.childEnd;
            int parentEnd = this.parentEnd;
            if (childEnd > parentEnd) {
                i = 1;
            } else if (childEnd != parentEnd) {
                i = 4;
            }
            if ((flags & i << 12) == 0) {
                return false;
            }
        }
        return true;
    }
}
