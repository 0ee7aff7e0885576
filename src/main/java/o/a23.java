/*
 * Unpacks a Bundle from an incoming Parcel and hands it to the sy2 callback. y0 accepts only code
 * 1: it reads the Bundle with OX2.a, calls OX2.b, then a. It returns false for any other code. a
 * calls d.b whatever the kind value.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;

public final class a23 extends eU2 implements PV2 {
    public final int c;
    public final sy2 d;

    public a23(int kind, sy2 callback) {
        super("com.google.android.gms.cast.internal.IBundleCallback", 2);
        this.c = kind;
        this.d = callback;
    }

    @Override
    public final void a(Bundle bundle) {
        switch (this.c) {
            case 0:
                this.d.b(bundle);
                return;
            case 1:
                this.d.b(bundle);
                return;
            default:
                this.d.b(bundle);
                return;
        }
    }

    @Override
    public final boolean y0(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) OX2.a(data, Bundle.CREATOR);
        OX2.b(data);
        a(bundle);
        return true;
    }
}
