/*
 * Captures fourteen constructor values and, when h is called, passes the twelve content values to
 * bh.b together with the composer taken from the first argument and two adjusted flag ints, then
 * returns LG2.a. Every field is final and set once in the constructor, so repeated calls to h pass
 * the same values each time.
 */
package app.core;

import app.core.Dv1;
import app.core.Gb;
import app.core.Ge1;
import app.core.JC2;
import app.core.LG2;
import app.core.OP;
import app.core.bh;
import app.core.g71;
import app.core.vB0;

public final class ComposableWrapper extends g71 implements vB0 {
    public final Dv1 modifier;
    public final ComposableSlot firstColor;
    public final ContentState shape;
    public final float borderWidth;
    public final ComposableSlot secondColor;
    public final ContentState innerShape;
    public final ComposableSlot thirdColor;
    public final ComposableSlot fourthColor;
    public final float cornerRadius;
    public final float elevation;
    public final Ge1 textStyle;
    public final JC2 typography;
    /**
     * Reaches bh.b as Gb.x(flags | 1): the low bit is set before Gb.x runs, so a stored 0 arrives
     * as Gb.x(1) and a stored 6 as Gb.x(7).
     */
    public final int flags;
    /**
     * Reaches bh.b as Gb.x(flags2), without the extra low bit that flags gets.
     */
    public final int flags2;

    public ComposableWrapper(
            Dv1 modifier,
            ComposableSlot firstColor,
            ContentState shape,
            float borderWidth,
            ComposableSlot secondColor,
            ContentState innerShape,
            ComposableSlot thirdColor,
            ComposableSlot fourthColor,
            float cornerRadius,
            float elevation,
            Ge1 textStyle,
            JC2 typography,
            int flags,
            int flags2) {
        super(2);
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.secondColor = secondColor;
        this.innerShape = innerShape;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.typography = typography;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // obj must be an OP; any other type throws ClassCastException before bh.b runs.
        OP composer = (OP) obj;
        ((Number) obj2).intValue();
        int updatedFlags = Gb.x(this.flags | 1);
        int updatedFlags2 = Gb.x(this.flags2);
        Dv1 modifier = this.modifier;
        ComposableSlot composableSlot = this.firstColor;
        ContentState contentState = this.shape;
        float f = this.borderWidth;
        ComposableSlot composableSlot2 = this.secondColor;
        ContentState contentState2 = this.innerShape;
        ComposableSlot composableSlot3 = this.thirdColor;
        ComposableSlot composableSlot4 = this.fourthColor;
        float f2 = this.cornerRadius;
        float f3 = this.elevation;
        Ge1 ge1 = this.textStyle;
        JC2 jc2 = this.typography;
        // Arguments follow the constructor's field order, then the composer, then the two adjusted
        // flag ints; bh.b takes them by position, so reordering fields here changes what it
        // receives.
        bh.b(
                modifier,
                composableSlot,
                contentState,
                f,
                composableSlot2,
                contentState2,
                composableSlot3,
                composableSlot4,
                f2,
                f3,
                ge1,
                jc2,
                composer,
                updatedFlags,
                updatedFlags2);
        return LG2.a;
    }
}
