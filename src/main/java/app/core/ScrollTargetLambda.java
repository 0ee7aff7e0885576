/*
 * Zero-argument callback over an aJ1 whose $classId selects one of two int computations from that
 * object's state.
 */
package app.core;

import app.core.PJ1;
import app.core.QJ1;
import app.core.aJ1;
import app.core.fJ1;
import app.core.g71;
import app.core.iB0;

public final class ScrollTargetLambda extends g71 implements iB0 {
    public final int $classId;
    public final aJ1 this$0;
    
    public ScrollTargetLambda(final aJ1 this$0, final int $classId) {
        this.$classId = $classId;
        this.this$0 = this$0;
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Id 0 returns s.e() while j.b() is true and j() otherwise; every other id picks a target
        // and returns it passed through i().
        switch (this.$classId) {
            default: {
                final aJ1 this$0 = this.this$0;
                int h;
                // When j.b() is false the target is j(); otherwise a value other than -1 from
                // r.e() wins, then the offset test below, then j().
                if (!this$0.j.b()) {
                    h = this$0.j();
                }
                else {
                    final QJ1 r = this$0.r;
                    if (r.e() != -1) {
                        h = r.e();
                    }
                    else if (Math.abs(((PJ1) this$0.c.o_3).e()) >= Math.abs(Math.min(this$0.p.w(fJ1.a), this$0.m() / 2.0f) / this$0.m())) {
                        if (((Boolean) this$0.E.getValue()).booleanValue()) {
                            h = this$0.d + 1;
                        }
                        else {
                            h = this$0.d;
                        }
                    }
                    else {
                        h = this$0.j();
                    }
                }
                return this$0.i(h);
            }
            case 0: {
                final aJ1 this$2 = this.this$0;
                if (this$2.j.b()) {
                    return this$2.s.e();
                }
                return this$2.j();
            }
        }
    }
}
