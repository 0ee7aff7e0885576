/*
 * Wraps an android.graphics.Path behind the Path2 interface, forwarding line drawing, fill type,
 * reset, boolean combination and translation to it. A RectF for bounds and a Matrix for
 * translation are created on first use and then reused by later calls on the same instance.
 * Boolean combination works only when both operands are ComposePath instances, because it needs
 * their underlying Path objects.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ComposePath implements Path2 {
    public Matrix matrix;
    public final Path path;
    public RectF bounds;
    public float[] pathPoints;

    public ComposePath(Path path) {
        super();
        this.path = path;
    }

    @Override  // app.core.Path2
    public BoundsRect getBounds() {
        // The RectF is allocated once and overwritten by computeBounds on each call. The returned
        // BoundsRect copies its four edges, so callers never hold the reused rectangle.
        if(this.bounds == null) {
            this.bounds = new RectF();
        }

        RectF rect = this.bounds;
        NullChecks.checkNotNull(rect);
        this.path.computeBounds(rect, true);
        return new BoundsRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override  // app.core.Path2
    public void lineTo(float x, float y) {
        this.path.lineTo(x, y);
    }

    /**
     * The result is written into this path, and the return value is Path.op's success flag. Any
     * operand that is not a ComposePath throws UnsupportedOperationException before any work is
     * done.
     */
    public boolean combine(Path2 first, Path2 second, int operation) {
        Path.Op op;
        if(!(first instanceof ComposePath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }

        if(!(second instanceof ComposePath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }

        // The codes map as 0 DIFFERENCE, 1 INTERSECT, 2 UNION and 4 REVERSE_DIFFERENCE. Every
        // other value, such as 3 or 7, falls through to XOR.
        if(operation == 0) {
            op = Path.Op.DIFFERENCE;
        } else if(operation == 1) {
            op = Path.Op.INTERSECT;
        } else if(operation == 4) {
            op = Path.Op.REVERSE_DIFFERENCE;
        } else {
            op = operation == 2 ? Path.Op.UNION : Path.Op.XOR;
        }

        return this.path.op(((ComposePath)first).path, ((ComposePath)second).path, op);
    }

    public void clear() {
        this.path.reset();
    }

    @Override  // app.core.Path2
    public void setFillType(int fillType) {
        // Only 1 selects EVEN_ODD; 0 and every other value select WINDING.
        Path.FillType type = fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING;
        this.path.setFillType(type);
    }

    /**
     * The offset packs x and y into one long, which PackedOffsets unpacks. Resetting a reused
     * matrix and calling setTranslate leave a pure translation, so earlier offsets do not
     * accumulate.
     */
    public void translate(long offset) {
        if(this.matrix == null) {
            this.matrix = new Matrix();
        } else {
            this.matrix.reset();
        }

        Matrix translation = this.matrix;
        NullChecks.checkNotNull(translation);
        translation.setTranslate((PackedOffsets.getX(offset)), (PackedOffsets.getY(offset)));
        Matrix transform = this.matrix;
        NullChecks.checkNotNull(transform);
        // The path is transformed in place, shifting every point by the offset.
        this.path.transform(transform);
    }
}
