/*
 * Holds one shared Qr2 built on lQ.J and one shared oQ built on lQ.I.
 */
package app.core;

import app.core.Qr2;
import app.core.lQ;
import app.core.oQ;

public abstract class DefaultSerializers {
    public static final Qr2 jsonSerializer = new Qr2(lQ.J);

    public static final oQ jsonDeserializer = new oQ(lQ.I);
}
