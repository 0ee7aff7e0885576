/*
 * Recomposition callback for an icon with two variants fixed by the constructor. Mode 0 keeps a
 * SirioIconSource and an iB0 click action and calls SK1.e. Mode 1 keeps an Au0 and an optional
 * Integer and calls SK1.f. Because icon and action are typed Object, h must cast them back
 * according to mode. Both calls also receive the color, the size, the description, the composer,
 * the changed flags with bit 0 set through Gb.x, and the extra flags.
 */
package app.core;

import kotlin.Unit;

import it.inps.sirio.utils.SirioIconSource;
import app.core.Au0;
import app.core.Gb;
import app.core.OP;
import app.core.SK1;
import app.core.iB0;
import app.core.vB0;

/**
 * Lambda di ricomposizione di un'icona: con modalità 0 l'icona è una {@link SirioIconSource},
 * altrimenti un {@link Au0} con un intero opzionale.
 */
public final class IconLambda implements vB0 {
    public final String contentDescription;
    /**
     * A SirioIconSource in mode 0, an Au0 in mode 1.
     */
    public final Object icon;
    /**
     * The iB0 click action in mode 0, a possibly null Integer in mode 1.
     */
    public final Object action;
    public final long color;
    public final float size;
    public final int changedFlags;
    public final int flags;
    public final int mode;

    public IconLambda(SirioIconSource sirioIconSource, long j, float f, String str, iB0 onClick, int i, int i2) {
        this.mode = 0;
        this.icon = sirioIconSource;
        this.color = j;
        this.size = f;
        this.contentDescription = str;
        this.action = onClick;
        this.changedFlags = i;
        this.flags = i2;
    }

    /**
     * Unlike the other constructor, the Integer follows the icon directly and no click action is
     * taken.
     */
    public IconLambda(Au0 au0, Integer num, long j, float f, String str, int i, int i2) {
        this.mode = 1;
        this.icon = au0;
        this.action = num;
        this.color = j;
        this.size = f;
        this.contentDescription = str;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                OP composer = (OP) obj;
                ((Number) obj2).intValue();
                int i = this.flags;
                // OR with 1 sets the low bit before Gb.x: changed flags 4 become 5.
                int e = Gb.x(this.changedFlags | 1);
                iB0 onClick = (iB0) this.action;
                SK1.e((SirioIconSource) this.icon, this.color, this.size, this.contentDescription, onClick, composer, e, i);
                return Unit.INSTANCE;
            default:
                OP composer2 = (OP) obj;
                ((Number) obj2).intValue();
                int i2 = this.flags;
                SK1.f((Au0) this.icon, (Integer) this.action, this.color, this.size, this.contentDescription, composer2, Gb.x(this.changedFlags | 1), i2);
                return Unit.INSTANCE;
        }
    }
}
