/*
 * Answers axis-neutral position and size questions for views managed by the RY1 read from the
 * inherited field b, picking the horizontal or the vertical form on each call according to
 * orientation. Each method switches on orientation and reads the matching view edges, margins, and
 * RY1 fields or methods. The method pairs c and d, and i and j, report opposite axes. n and o
 * share the Rect in the inherited field c, refilling it through J on every call.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

public final class OrientationHelperImpl extends Mn0 {

    // 0 measures along the horizontal axis, any other value along the vertical axis.
    public final int orientation;

    public OrientationHelperImpl(RY1 layoutManager, int orientation) {
        super(layoutManager);
        this.orientation = orientation;
    }

    /**
     * Returns the end edge on the axis: right (or bottom), plus the same side of the params' b,
     * plus the end margin. For example, right 300, b.right 4 and rightMargin 8 give 312. A view
     * whose layout params are not SY1 fails with ClassCastException.
     */
    @Override
    public final int b(View view) {
        switch (this.orientation) {
            case 0: {
                SY1 params = (SY1) view.getLayoutParams();
                return view.getRight() + ((SY1) view.getLayoutParams()).b.right + params.rightMargin;
            }
            default: {
                SY1 params = (SY1) view.getLayoutParams();
                return view.getBottom() + ((SY1) view.getLayoutParams()).b.bottom + params.bottomMargin;
            }
        }
    }

    /**
     * Returns the size including both margins: RY1.A(view) plus left and right margins when
     * horizontal, or RY1.z(view) plus top and bottom margins otherwise. d below swaps the two,
     * giving the cross-axis size.
     */
    @Override
    public final int c(View view) {
        switch (this.orientation) {
            case 0: {
                SY1 params = (SY1) view.getLayoutParams();
                return RY1.A(view) + params.leftMargin + params.rightMargin;
            }
            default: {
                SY1 params = (SY1) view.getLayoutParams();
                return RY1.z(view) + params.topMargin + params.bottomMargin;
            }
        }
    }

    @Override
    public final int d(View view) {
        switch (this.orientation) {
            case 0: {
                SY1 params = (SY1) view.getLayoutParams();
                return RY1.z(view) + params.topMargin + params.bottomMargin;
            }
            default: {
                SY1 params = (SY1) view.getLayoutParams();
                return RY1.A(view) + params.leftMargin + params.rightMargin;
            }
        }
    }

    /**
     * Mirror of b: left (or top), minus b.left (or b.top) from the params, minus the start margin.
     * For example, left 100, b.left 4 and leftMargin 8 give 88.
     */
    @Override
    public final int e(View view) {
        switch (this.orientation) {
            case 0: {
                SY1 params = (SY1) view.getLayoutParams();
                return (view.getLeft() - ((SY1) view.getLayoutParams()).b.left) - params.leftMargin;
            }
            default: {
                SY1 params = (SY1) view.getLayoutParams();
                return (view.getTop() - ((SY1) view.getLayoutParams()).b.top) - params.topMargin;
            }
        }
    }

    @Override
    public final int f() {
        switch (this.orientation) {
            case 0:
                return ((RY1) this.b).n;
            default:
                return ((RY1) this.b).o_3;
        }
    }

    /**
     * Equals f() - h() on the same axis; with n 1080 and E() 24, a horizontal helper returns 1056.
     */
    @Override
    public final int g() {
        switch (this.orientation) {
            case 0: {
                RY1 manager = (RY1) this.b;
                return manager.n - manager.E();
            }
            default: {
                RY1 manager = (RY1) this.b;
                return manager.o_3 - manager.C();
            }
        }
    }

    @Override
    public final int h() {
        switch (this.orientation) {
            case 0:
                return ((RY1) this.b).E();
            default:
                return ((RY1) this.b).C();
        }
    }

    @Override
    public final int i() {
        switch (this.orientation) {
            case 0:
                return ((RY1) this.b).l;
            default:
                return ((RY1) this.b).m;
        }
    }

    /**
     * Returns the opposite field of i (m when horizontal, l otherwise), so i and j always read
     * different fields.
     */
    @Override
    public final int j() {
        switch (this.orientation) {
            case 0:
                return ((RY1) this.b).m;
            default:
                return ((RY1) this.b).l;
        }
    }

    @Override
    public final int k() {
        switch (this.orientation) {
            case 0:
                return ((RY1) this.b).D();
            default:
                return ((RY1) this.b).F();
        }
    }

    /**
     * Equals f() - k() - h(); with n 1080, D() 16 and E() 24, a horizontal helper returns 1040.
     */
    @Override
    public final int l() {
        switch (this.orientation) {
            case 0: {
                RY1 manager = (RY1) this.b;
                return (manager.n - manager.D()) - manager.E();
            }
            default: {
                RY1 manager = (RY1) this.b;
                return (manager.o_3 - manager.F()) - manager.C();
            }
        }
    }

    /**
     * J fills the shared Rect for the view, and the right or bottom side is returned. The next n
     * or o call overwrites that Rect, so its contents must not be kept.
     */
    @Override
    public final int n(View view) {
        switch (this.orientation) {
            case 0: {
                RY1 manager = (RY1) this.b;
                Rect rect = (Rect) this.c;
                manager.J(rect, view);
                return rect.right;
            }
            default: {
                RY1 manager = (RY1) this.b;
                Rect rect = (Rect) this.c;
                manager.J(rect, view);
                return rect.bottom;
            }
        }
    }

    @Override
    public final int o(View view) {
        switch (this.orientation) {
            case 0: {
                RY1 manager = (RY1) this.b;
                Rect rect = (Rect) this.c;
                manager.J(rect, view);
                return rect.left;
            }
            default: {
                RY1 manager = (RY1) this.b;
                Rect rect = (Rect) this.c;
                manager.J(rect, view);
                return rect.top;
            }
        }
    }

    /**
     * Forwards i unchanged, to O when horizontal or to P otherwise.
     */
    @Override
    public final void p(int i) {
        switch (this.orientation) {
            case 0:
                ((RY1) this.b).O(i);
                break;
            default:
                ((RY1) this.b).P(i);
                break;
        }
    }
}
